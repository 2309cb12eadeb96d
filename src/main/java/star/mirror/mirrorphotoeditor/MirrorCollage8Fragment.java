/*
 * Joins the left-right mirror of an image with the original, mirror passed first to
 * BitmapUtils.mergeBitmaps, and shows that one bitmap in a top and a bottom zoomable view.
 * onCreateView builds it from the static MirrorOptionsActivity.sourceBitmap and gives each view a
 * zoom-sync listener. onBitmapReady rebuilds the merge from a new bitmap and needs the view fields
 * from onCreateView.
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
public class MirrorCollage8Fragment extends Fragment  implements BitmapReceiver{

    TouchImageViewState topImage;
    TouchImageViewState bottomImage;


    // Mirrors the bitmap along the given axis.
    public static Bitmap flipBitmap(Bitmap source, MirrorAxis8 axis) {
        Matrix matrix = new Matrix();
        // Only the two listed axes change the matrix; any other value yields the image unflipped.
        if (axis == MirrorAxis8.HORIZONTAL) {
            matrix.preScale(-1, 1);
        } else if (axis == MirrorAxis8.VERTICAL) {
            matrix.preScale(1, -1);
        }

        // The full source region keeps width and height unchanged; true requests filtered
        // sampling.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap){
        // The argument order matches onCreateView, so updated images keep the mirror on the same
        // side.
        Bitmap merged = BitmapUtils.mergeBitmaps(flipBitmap(bitmap, MirrorAxis8.HORIZONTAL), bitmap);
        topImage.setImageBitmap(merged);
        bottomImage.setImageBitmap(merged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mirror_collage8, container, false);
        topImage = view.findViewById(R.id.topImage);
        bottomImage = view.findViewById(R.id.bottomImage);

        // A null sourceBitmap would fail here, since flipBitmap reads its dimensions.
        Bitmap merged = BitmapUtils.mergeBitmaps(flipBitmap(MirrorOptionsActivity.sourceBitmap, MirrorAxis8.HORIZONTAL), MirrorOptionsActivity.sourceBitmap);

        topImage.setImageBitmap(merged);
        bottomImage.setImageBitmap(merged);

        topImage.setOnTouchImageViewListener(new TopImageZoomSync8(this));
        bottomImage.setOnTouchImageViewListener(new BottomImageZoomSync8(this));



        return view;
    }




}
