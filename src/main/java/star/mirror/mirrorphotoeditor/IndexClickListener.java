/*
 * Turns a click on one tool panel item into a call to the panel listener's onItemClick, passing
 * that item's fixed index.
 */
package star.mirror.mirrorphotoeditor;

import android.view.View;

class IndexClickListener implements View.OnClickListener {
    final ToolPanelAdapter toolPanel;

    private final int index;

    IndexClickListener(ToolPanelAdapter toolPanel, int index) {
        this.toolPanel = toolPanel;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after construction still gets the call.
        toolPanel.listener.onItemClick(index);
    }
}
