/*
 * List row for one section. The constructor inflates the row layout into the parent without
 * attaching it, binds its two text views and forwards item clicks to the listener as adapter
 * positions. bind copies a model's date and text into the views. Centre-proximity changes from the
 * list are routed to separate centre and non-centre handlers.
 */
package de.dalvezo.adevital.main;

import android.support.annotation.LayoutRes;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.widgets.OnClickListener;

public class SectionHolder extends WearableListView.ViewHolder {

    static final float SCALE = 0.9f;
    static final float ALPHA_MAX = 1f;
    static final float ALPHA_MIN = 0.4f;
    static final long DURATION = 300L;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_primaryText)
    TextView tvPrimary;

    @Override
    protected void onCenterProximity(boolean isCentralItem, boolean animate) {
        super.onCenterProximity(isCentralItem, animate);
        if (isCentralItem) {
            onCenterPosition(animate);
        } else {
            onNonCenterPosition(animate);
        }
    }

    private void onCenterPosition(boolean animate) {
    }

    private void onNonCenterPosition(boolean animate) {
    }

    public SectionHolder(ViewGroup parent, @LayoutRes int layout, final OnClickListener<Integer> listener) {
        // attachToRoot is false because the list attaches the row view itself.
        super(LayoutInflater.from(parent.getContext())
                              .inflate(layout, parent, false));
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at click time, so it follows the row's current place;
                    // RecyclerView returns NO_POSITION (-1) for a row that is being removed.
                    listener.onClick(getAdapterPosition());
                }
            }
        });
    }

    /**
     * Habit sections carry a null date and text.
     */
    public void bind(SectionModel model) {
        tvDate.setText(model.date);
        tvPrimary.setText(model.text);
    }
}
