package star.mirror.mirrorphotoeditor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view of collage 9; it zooms as TouchImageViewState does.
 */
public class TouchImageViewStateNine extends TouchImageViewState {

    public TouchImageViewStateNine(Context context) {
        super(context);
    }

    public TouchImageViewStateNine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
