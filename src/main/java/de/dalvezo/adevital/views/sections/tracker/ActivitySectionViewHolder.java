/*
 * Fills one activity list row for the selected tab. The chosen metric goes into the primary text,
 * split into non-sport and sport parts when the day has sport data, and the other two metrics go
 * into the secondary texts with matching icons. Views are bound through the generated ButterKnife
 * binder, which writes the fields directly, so they must not become private. The secondary order
 * depends on the tab: steps shows distance then calories, distance shows steps then calories,
 * calories shows steps then distance.
 */
package de.dalvezo.adevital.views.sections.tracker;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionViewHolder;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public class ActivitySectionViewHolder extends AbstractSectionViewHolder<ActivitySessionModel> {
  @Bind(R.id.tv_primaryValue)
  TextView tvPrimary;
  @Bind(R.id.tv_date)
  TextView tvDate;
  @Bind(R.id.tv_secondaryValueBotttom)
  TextView tvSecondaryBottom;
  @Bind(R.id.tv_secondaryValueTop)
  TextView tvSecondaryTop;
  @Bind(R.id.tv_primaryText_2)
  TextView tvSportPrimary;

  public ActivitySectionViewHolder(View itemView, OnClickListener<Integer> clickListener) {
    super(itemView, clickListener);
  }

  @Override
  public void bind(ActivitySessionModel model, NormalityZoneProvider normality, ValueFormatter valueFormatter, @Nullable PrimaryItem currentPrimaryValue) {
    tvDate.setText(DateUtils.format(model.getTimestamp(), DateUtils.FormatStyle.DATE_ONLY));
    // The sport text is made visible in every bind; days without sport data show a dash there
    // instead.
    tvSportPrimary.setVisibility(View.VISIBLE);
    // A null or any other primary item matches no branch, so the row texts keep whatever they held
    // before.
    if (currentPrimaryValue == PrimaryItem.TRACKER_STEPS) {
      tvSecondaryTop.setText(valueFormatter.presentDistanceKilo(model.getTotalDistance(), true));
      tvSecondaryBottom.setText(valueFormatter.presentCalories(model.getTotalCalories(), true));
      if (model.hasSportData()) {
        // The primary text shows total minus sport: 10000 total steps with 3000 sport steps shows
        // 7000 here and 3000 in the sport text.
        tvPrimary.setText(valueFormatter.presentSteps(model.getTotalSteps() - model.getSportSteps(), true));
        tvSportPrimary.setText(valueFormatter.presentSteps(model.getSportSteps(), true));
      } else {
        tvPrimary.setText(valueFormatter.presentSteps(model.getTotalSteps(), true));
        // A dash stands in for the sport value when the day has no sport entry.
        tvSportPrimary.setText("—");
      }
      applyLeftIcon(tvSecondaryTop, R.drawable.ic_sections_activity_distance);
      applyLeftIcon(tvSecondaryBottom, R.drawable.ic_health_calories);
    } else if (currentPrimaryValue == PrimaryItem.TRACKER_DISTANCE) {
      tvSecondaryTop.setText(valueFormatter.presentSteps(model.getTotalSteps(), true));
      tvSecondaryBottom.setText(valueFormatter.presentCalories(model.getTotalCalories(), true));
      if (model.hasSportData()) {
        // The difference is taken on the raw model values before formatting.
        tvPrimary.setText(valueFormatter.presentDistanceKilo(model.getTotalDistance() - model.getSportDistance(), true));
        tvSportPrimary.setText(valueFormatter.presentDistanceKilo(model.getSportDistance(), true));
      } else {
        tvPrimary.setText(valueFormatter.presentDistanceKilo(model.getTotalDistance(), true));
        tvSportPrimary.setText("—");
      }
      applyLeftIcon(tvSecondaryTop, R.drawable.ic_health_steps);
      applyLeftIcon(tvSecondaryBottom, R.drawable.ic_health_calories);
    } else if (currentPrimaryValue == PrimaryItem.TRACKER_CALORIES) {
      tvSecondaryTop.setText(valueFormatter.presentSteps(model.getTotalSteps(), true));
      tvSecondaryBottom.setText(valueFormatter.presentDistanceKilo(model.getTotalDistance(), true));
      if (model.hasSportData()) {
        // Same split for calories: the non-sport remainder is shown as primary and the sport part
        // beside it.
        tvPrimary.setText(valueFormatter.presentCalories(model.getTotalCalories() - model.getSportCalories(), true));
        tvSportPrimary.setText(valueFormatter.presentCalories(model.getSportCalories(), true));
      } else {
        tvPrimary.setText(valueFormatter.presentCalories(model.getTotalCalories(), true));
        tvSportPrimary.setText("—");
      }
      applyLeftIcon(tvSecondaryTop, R.drawable.ic_health_steps);
      applyLeftIcon(tvSecondaryBottom, R.drawable.ic_sections_activity_distance);
    }
  }
}
