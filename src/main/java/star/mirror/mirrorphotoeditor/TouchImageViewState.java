/*
 * Keeps one Matrix as the image's transform. fit() resets it so the whole image shows centred
 * whenever the bitmap or the view size changes, a pinch scales it and a one-finger drag translates
 * it, and each of these calls the listener. setZoom copies another view's matrix without calling
 * the listener, so two views that copy each other on that call don't bounce the change back and
 * forth.
 */
package star.mirror.mirrorphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image fitted centred in the view, zoomed by a pinch and moved by a one-finger drag. Each change
 * made by touch is told to the listener, so that the collage's other half can copy it.
 */
public class TouchImageViewState extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private OnTouchImageListener listener;
    /**
     * The scale fit() chose; a pinch never takes the image below it.
     */
    private float fittedScale = 1f;
    /**
     * The last touch point, taken on every event, so a MOVE translates by the distance since the
     * previous event.
     */
    private float lastX;
    private float lastY;

    public TouchImageViewState(Context context) {
        this(context, null);
    }

    public TouchImageViewState(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // E.g. fitted 0.5 and current 1.0 give a floor factor of 0.5, so a pinch factor of 0.3
            // is raised to it and lands exactly on 0.5.
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Never smaller than the fitted size.
                float factor = Math.max(detector.getScaleFactor(), fittedScale / scale());
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                touched();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the other view's zoom and position. The listener is not told.
     */
    public void setZoom(TouchImageViewState other) {
        matrix.set(other.matrix);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fit();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int pointer = 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Skipped while a pinch runs or when two fingers are down, so the fingers'
                // movement doesn't also drag the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    touched();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Follow a finger that stays down.
                pointer = event.getActionIndex() == 0 ? 1 : 0;
                break;
            default:
                break;
        }
        // Taken on DOWN too, so the first MOVE's delta starts from where the finger landed.
        lastX = event.getX(pointer);
        lastY = event.getY(pointer);
        return true;
    }

    private void fit() {
        Drawable drawable = getDrawable();
        // The bitmap or the view size may arrive first, so fit() runs on both and acts only once
        // it has both.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // E.g. a 6x4 image in a 300x100 view gets scale min(50, 25) = 25, which makes it 150x100,
        // and moves 75 right to centre it. Any zoom is discarded.
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        fittedScale = scale();
        setImageMatrix(matrix);
    }

    private float scale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Reading only X is enough, because every scale here is uniform.
        return values[Matrix.MSCALE_X];
    }

    private void touched() {
        setImageMatrix(matrix);
        listener.onZoomChanged();
    }
}
