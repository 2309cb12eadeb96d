package star.mirror.mirrorphotoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

/**
 * Bitmap helpers shared by the collages.
 */
final class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    private BitmapUtils() {
    }

    /**
     * Places first at the left and second right beside it, both at the top.
     */
    static Bitmap mergeBitmaps(Bitmap first, Bitmap second) {
        Bitmap merged = Bitmap.createBitmap(first.getWidth() + second.getWidth(),
                Math.max(first.getHeight(), second.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, first.getWidth(), 0, null);
        return merged;
    }

    /**
     * Called by every zoom sync listener before it copies one half's zoom onto the other.
     */
    static void onZoomSync() {
        Log.d(TAG, "zoom sync");
    }
}
