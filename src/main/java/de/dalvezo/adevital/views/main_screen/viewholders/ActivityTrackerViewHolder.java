/*
 * Shows the activity tracker card on the main screen: step count, calories, distance and time,
 * plus a separate sport steps line when the model has sport data. Empty models show a syncing or
 * no-data message instead. A tap on the card opens the activity section.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.main_screen.models.MainScreenTrackerModel;

public class ActivityTrackerViewHolder extends AMainScreenViewHolder<MainScreenTrackerModel> {

    @Bind(R.id.tv_primaryText) TextView tvPrimary;
    @Bind(R.id.tv_primaryText_2) TextView tvSportDistance;
    @Bind(R.id.tv_secondaryTextTop) TextView tvSecondaryTop;
    @Bind(R.id.tv_secondaryTextBottom) TextView tvSecondaryBottom;
    @Bind(R.id.tv_date) TextView date;

    public ActivityTrackerViewHolder(View itemView, OnClickListener<Integer> onOpenSectionClickListener) {
        super(itemView, onOpenSectionClickListener);
    }

    @Override
    public void bind(MainScreenTrackerModel model,
                     NormalityZoneProvider normality,
                     ValueFormatter valueFormatter) {
        super.bind(model, normality, valueFormatter);
        // While loading, the texts from the previous bind stay as they are.
        if (model.isLoading) return;

        if (!model.isEmpty) {
            // Sport steps get their own line, so they are taken out of the main count: steps 8000
            // with sportSteps 3000 shows 5000 here.
            tvPrimary.setText(valueFormatter.presentSteps(model.steps - (model.hasSportData ? model.sportSteps : 0), true));
            tvSecondaryTop.setText(valueFormatter.presentCalories(model.calories, true));
            tvSecondaryBottom.setText(valueFormatter.presentDistance(model.distance, true));
            date.setText(valueFormatter.presentDateTime(model.timestamp));
            // Visibility is restored here because a recycled holder may have hidden these lines in
            // an empty state.
            tvSecondaryBottom.setVisibility(View.VISIBLE);
            tvSecondaryTop.setVisibility(View.VISIBLE);

            if (model.hasSportData) {
                tvSportDistance.setVisibility(View.VISIBLE);
                tvSportDistance.setText(valueFormatter.presentSteps(model.sportSteps, true));
            } else {
                tvSportDistance.setVisibility(View.GONE);
            }
        } else if (model.isSyncing) {
            // The syncing and no-data states differ only in the message shown.
            date.setText(null);
            tvPrimary.setText(getString(R.string.syncing));
            // INVISIBLE keeps the space of the secondary lines, while GONE removes the sport line
            // from the layout.
            tvSecondaryTop.setVisibility(View.INVISIBLE);
            tvSecondaryBottom.setVisibility(View.INVISIBLE);
            tvSportDistance.setVisibility(View.GONE);
        } else {
            date.setText(null);
            tvPrimary.setText(getString(R.string.no_data));
            tvSecondaryTop.setVisibility(View.INVISIBLE);
            tvSecondaryBottom.setVisibility(View.INVISIBLE);
            tvSportDistance.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public AssociatedScreen section() {
        return AssociatedScreen.ACTIVITY_SECTION;
    }
}
