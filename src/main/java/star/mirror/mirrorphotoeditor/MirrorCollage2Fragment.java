/*
 * Shows the same image in a left and a right zoomable view and mirrors the left one by rotating
 * the view, leaving the bitmap's pixels unchanged. onCreateView loads the static
 * MirrorOptionsActivity.sourceBitmap and sets the rotation. onBitmapReady only swaps the bitmaps,
 * so the left view stays mirrored after updates.
 */
package star.mirror.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("NewApi")
public class MirrorCollage2Fragment extends Fragment  implements BitmapReceiver{

    TouchImageViewState leftImage;
    TouchImageViewState rightImage;



    @Override
    public void onBitmapReady(Bitmap bitmap){
        // Both fields are assigned in onCreateView, which must run first.
        leftImage.setImageBitmap(bitmap);
        rightImage.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mirror_collage2, container, false);
        leftImage = view.findViewById(R.id.leftImage);
        rightImage = view.findViewById(R.id.rightImage);

        leftImage.setImageBitmap(MirrorOptionsActivity.sourceBitmap);
        rightImage.setImageBitmap(MirrorOptionsActivity.sourceBitmap);

        // Mirror the left image by toggling its Y rotation.
        leftImage.setRotationY(leftImage.getRotationY()==-180?0:-180);

        leftImage.setOnTouchImageViewListener(new TopImageZoomSync2(this));
        rightImage.setOnTouchImageViewListener(new BottomImageZoomSync2(this));

        return view;
    }




}
