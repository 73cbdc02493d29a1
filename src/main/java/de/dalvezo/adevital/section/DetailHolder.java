/*
 * Holds one row of the details list: the constructor inflates the row layout and binds its text
 * and icon views, bind fills them from a DetailModel, and focus changes from the wearable list are
 * routed to a centre or non-centre handler.
 */
package de.dalvezo.adevital.section;

import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class DetailHolder extends WearableListView.ViewHolder {

    static final long DURATION = 300l;
    static final float ALPHA_MIN = 0.4f;
    static final float ALPHA_MAX = 1.0f;
    static final float SCALE = 0.9f;
    @Bind(R.id.text)
    TextView textView;
    @Bind(R.id.icon)
    ImageView icon;

    public DetailHolder(ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the row to the list itself, while parent
        // still supplies the layout parameters.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_detail, parent, false));
        ButterKnife.bind(this, itemView);
    }

    private void onCenterPosition(boolean animate) {
    }

    private void onNonCenterPosition(boolean animate) {
    }

    // Override to adjust the items as they become in/out of focus
    @Override
    protected void onCenterProximity(boolean isCentralItem, boolean animate) {
        super.onCenterProximity(isCentralItem, animate);
        if (isCentralItem) {
            onCenterPosition(animate);
        } else {
            onNonCenterPosition(animate);
        }
    }

    /**
     * Called by the adapter for each position; item.icon is a drawable resource ID, not an image.
     */
    public void bind(DetailModel item) {
        textView.setText(item.text);
        icon.setImageResource(item.icon);
    }
}
