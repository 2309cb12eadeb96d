/*
 * Shows one image joined with its left-right mirror through BitmapUtils.mergeBitmaps, in two
 * zoomable views that share one merged bitmap. The mirrored image is passed first here, which is
 * the reverse of MirrorCollage13Fragment. onCreateView reads the static
 * MirrorOptionsActivity.sourceBitmap, assigns the view fields and attaches a zoom-sync listener to
 * each view. onBitmapReady rebuilds the merge from a new bitmap and relies on those fields already
 * being set.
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
public class MirrorCollage14Fragment extends Fragment implements BitmapReceiver {

    TouchImageViewStateHoriz topImage;
    TouchImageViewStateHoriz bottomImage;


    // Mirrors the bitmap along the given axis.
    public static Bitmap flipBitmap(Bitmap source, MirrorAxis14 axis) {
        Matrix matrix = new Matrix();
        // Only HORIZONTAL and VERTICAL change the matrix; any other axis, null included, leaves
        // the image unflipped.
        if (axis == MirrorAxis14.HORIZONTAL) {
            matrix.preScale(-1, 1);
        } else if (axis == MirrorAxis14.VERTICAL) {
            matrix.preScale(1, -1);
        }

        // Taking the full width and height keeps the result the same size as the source; true
        // turns on filtered sampling.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap){
        // Both views get flipped then original, as at creation, so one merged bitmap serves both.
        Bitmap merged = BitmapUtils.mergeBitmaps(flipBitmap(bitmap, MirrorAxis14.HORIZONTAL), bitmap);

        topImage.setImageBitmap(merged);
        bottomImage.setImageBitmap(merged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mirror_collage14, container, false);
        topImage = view.findViewById(R.id.topImage);
        bottomImage = view.findViewById(R.id.bottomImage);

        // At creation both views show flipped then original, and onBitmapReady keeps that order.
        // sourceBitmap must be non-null.
        Bitmap merged = BitmapUtils.mergeBitmaps(flipBitmap(MirrorOptionsActivity.sourceBitmap, MirrorAxis14.HORIZONTAL), MirrorOptionsActivity.sourceBitmap);

        topImage.setImageBitmap(merged);
        bottomImage.setImageBitmap(merged);

        // Each view's listener is built with this fragment, so the two views get separate listener
        // objects.
        topImage.setOnTouchImageViewListener(new TopImageZoomSync14(this));
        bottomImage.setOnTouchImageViewListener(new BottomImageZoomSync14(this));



        return view;
    }




}
