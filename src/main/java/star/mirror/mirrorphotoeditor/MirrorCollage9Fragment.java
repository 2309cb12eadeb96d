/*
 * Shows the unmodified image in a top and a bottom TouchImageViewStateNine, each with its own
 * zoom-sync listener. onCreateView loads the static MirrorOptionsActivity.sourceBitmap, and
 * onBitmapReady later replaces it.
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
public class MirrorCollage9Fragment extends Fragment  implements BitmapReceiver{

    TouchImageViewStateNine topImage;
    TouchImageViewStateNine bottomImage;



    @Override
    public void onBitmapReady(Bitmap bitmap){
        // The fields are set only in onCreateView, so calling this earlier would fail on null.
        topImage.setImageBitmap(bitmap);
        bottomImage.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mirror_collage9, container, false);
        topImage = view.findViewById(R.id.topImage);
        bottomImage = view.findViewById(R.id.bottomImage);

        // Both views get the same static bitmap object, and no flip is applied in this class.
        topImage.setImageBitmap(MirrorOptionsActivity.sourceBitmap);
        bottomImage.setImageBitmap(MirrorOptionsActivity.sourceBitmap);

        topImage.setOnTouchImageViewListener(new TopImageZoomSync9(this));
        bottomImage.setOnTouchImageViewListener(new BottomImageZoomSync9(this));




        return view;
    }




}
