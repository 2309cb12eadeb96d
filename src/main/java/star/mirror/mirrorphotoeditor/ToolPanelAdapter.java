/*
 * Shows each label of the collages string array as one text item in the tool panel grid. Each item
 * gets a click listener built from this adapter and the item's position, and MirrorOptionsActivity
 * uses that position to index its own collage list.
 */
package star.mirror.mirrorphotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The tool panel's items: the ten mirror collages, in the order 2, 3, 4, 5, 6, 7, 8, 9, 13, 14.
 */
class ToolPanelAdapter extends BaseAdapter {

    interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * MirrorOptionsActivity sets this to itself right after construction.
     */
    OnItemClickListener listener;

    private final String[] labels;

    /**
     * getCount follows this array, while the activity indexes its ten-entry COLLAGES by the same
     * position, so the two must keep the same length and order.
     */
    ToolPanelAdapter(Context context) {
        labels = context.getResources().getStringArray(R.array.collages);
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView item = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        item.setText(labels[position]);
        // Set on every call, so a recycled view drops the listener for its old position.
        item.setOnClickListener(new IndexClickListener(this, position));
        return item;
    }
}
