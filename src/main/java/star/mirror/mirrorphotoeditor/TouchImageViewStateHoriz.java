package star.mirror.mirrorphotoeditor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view of collages 13 and 14; it zooms as TouchImageViewState does.
 */
public class TouchImageViewStateHoriz extends TouchImageViewState {

    public TouchImageViewStateHoriz(Context context) {
        super(context);
    }

    public TouchImageViewStateHoriz(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
