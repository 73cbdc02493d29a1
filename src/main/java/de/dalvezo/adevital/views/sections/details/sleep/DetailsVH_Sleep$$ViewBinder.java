/*
 * Generated binder that looks up the sleep row's three text views by id and assigns them to the
 * view holder; unbind clears them again. The tv_sleepDuration view goes into the
 * sleepDurationWithIcon field.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class DetailsVH_Sleep$$ViewBinder<T extends DetailsVH_Sleep> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once if the layout lacks the id, and castView then casts the view to
    // the field's TextView type.
    view = finder.findRequiredView(source, R.id.tv_sleepHoursRange, "field 'sleepHoursRange'");
    target.sleepHoursRange = finder.castView(view, R.id.tv_sleepHoursRange, "field 'sleepHoursRange'");
    view = finder.findRequiredView(source, R.id.tv_sleepType, "field 'sleepType'");
    target.sleepType = finder.castView(view, R.id.tv_sleepType, "field 'sleepType'");
    view = finder.findRequiredView(source, R.id.tv_sleepDuration, "field 'sleepDurationWithIcon'");
    target.sleepDurationWithIcon = finder.castView(view, R.id.tv_sleepDuration, "field 'sleepDurationWithIcon'");
  }

  @Override public void unbind(T target) {
    target.sleepHoursRange = null;
    target.sleepType = null;
    target.sleepDurationWithIcon = null;
  }
}
