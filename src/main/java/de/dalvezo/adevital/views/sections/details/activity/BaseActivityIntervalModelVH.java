/*
 * Abstract row view holder for the hourly activity list. Subclasses pass the layout to inflate.
 * bind writes the time, steps, calories and distance texts, then asks the model which of three
 * divider states to show.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.sections.base_classes.AbstractSectionViewHolder;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

public abstract class BaseActivityIntervalModelVH
  extends AbstractSectionViewHolder<ActivityIntervalModel> {

  @Bind(R.id.tv_time)
  TextView tvTime;

  @Bind(R.id.tv_steps)
  TextView tvSteps;

  @Bind(R.id.tv_calories)
  TextView tvCalories;

  @Bind(R.id.tv_secondaryTextBottom)
  TextView tvDistance;

  @Bind(R.id.dividerFull)
  View dividerFull;

  @Bind(R.id.dividerHalf)
  View dividerHalf;

  public BaseActivityIntervalModelVH(ViewGroup parent, @LayoutRes int layoutRes) {
    // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
    super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
  }

  @Override
  public void bind(ActivityIntervalModel model, NormalityZoneProvider normality,
                   ValueFormatter valueFormatter, @Nullable PrimaryItem currentPrimaryValue) {
    tvTime.setText(valueFormatter.presentTime(model.getTimestamp()));
    tvSteps.setText(valueFormatter.presentSteps(model.steps, true));
    tvCalories.setText(valueFormatter.presentCalories(model.calories, true));
    tvDistance.setText(valueFormatter.presentDistanceKilo(model.distance, true));

    // Order matters: a model can be both last-before-next and full-divider at once, and the none
    // check wins. Example: the last hour of a three-hour session followed by a two-hour session
    // shows no divider. If a one-hour session follows instead, it shows a full divider.
    if (model.shouldNotDrawDivider()) {
      setDividerNone();
    } else if (model.shouldDrawFullDivider()) {
      setDividerFull();
    } else if (model.shouldDrawHalfDivider()) {
      setDividerHalf();
    }
  }

  /**
   * Each setter writes both dividers, so a recycled row never keeps the previous item's state.
   * INVISIBLE keeps the divider's space in the layout.
   */
  public void setDividerFull() {
    dividerFull.setVisibility(View.VISIBLE);
    dividerHalf.setVisibility(View.INVISIBLE);
  }

  public void setDividerHalf() {
    dividerFull.setVisibility(View.INVISIBLE);
    dividerHalf.setVisibility(View.VISIBLE);
  }

  public void setDividerNone() {
    dividerFull.setVisibility(View.INVISIBLE);
    dividerHalf.setVisibility(View.INVISIBLE);
  }
}
