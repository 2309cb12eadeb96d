/*
 * Shows one image joined with its left-right mirror through BitmapUtils.mergeBitmaps, with the
 * original passed first, in two zoomable views that share one merged bitmap. onCreateView builds
 * the merge from the static MirrorOptionsActivity.sourceBitmap, assigns both view fields and gives
 * each view a zoom-sync listener. onBitmapReady later rebuilds the merge from a newly delivered
 * bitmap, so it must only run after onCreateView has set the fields.
 */
package star.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("NewApi")
public class MirrorCollage13Fragment extends Fragment implements BitmapReceiver {

    TouchImageViewStateHoriz topImage;
    TouchImageViewStateHoriz bottomImage;


    // Mirrors the bitmap along the given axis.
    public static Bitmap flipBitmap(Bitmap source, MirrorAxis13 axis) {
        Matrix matrix = new Matrix();
        // HORIZONTAL negates x so the columns reverse, and VERTICAL negates y so the rows reverse;
        // any other value, null included, keeps the identity matrix and leaves the pixels
        // unflipped.
        if (axis == MirrorAxis13.HORIZONTAL) {
            matrix.preScale(-1, 1);
        } else if (axis == MirrorAxis13.VERTICAL) {
            matrix.preScale(1, -1);
        }

        // The region is the whole source, so a 200x100 input gives a 200x100 result, and true asks
        // for filtered sampling.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap){
        // The same merged object goes to both views, so each shows identical pixels.
        Bitmap merged = BitmapUtils.mergeBitmaps(bitmap, flipBitmap(bitmap, MirrorAxis13.HORIZONTAL));
        topImage.setImageBitmap(merged);
        bottomImage.setImageBitmap(merged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mirror_collage13, container, false);
        topImage = view.findViewById(R.id.topImage);
        bottomImage = view.findViewById(R.id.bottomImage);

        // sourceBitmap must be non-null, because flipBitmap reads its width and height.
        Bitmap merged = BitmapUtils.mergeBitmaps(MirrorOptionsActivity.sourceBitmap, flipBitmap(MirrorOptionsActivity.sourceBitmap, MirrorAxis13.HORIZONTAL));
        topImage.setImageBitmap(merged);
        bottomImage.setImageBitmap(merged);

        // Each view gets its own listener, and each listener is built with this fragment.
        topImage.setOnTouchImageViewListener(new TopImageZoomSync13(this));
        bottomImage.setOnTouchImageViewListener(new BottomImageZoomSync13(this));



        return view;
    }




}
