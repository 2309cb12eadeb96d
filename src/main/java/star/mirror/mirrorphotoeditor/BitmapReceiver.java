package star.mirror.mirrorphotoeditor;

import android.graphics.Bitmap;

/**
 * A shown collage that redraws its halves from a newly opened photo.
 */
interface BitmapReceiver {
    void onBitmapReady(Bitmap bitmap);
}
