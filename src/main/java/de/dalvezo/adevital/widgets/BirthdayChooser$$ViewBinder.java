/*
 * Connects a BirthdayChooser to its view: bind stores the year and month pickers in the target's
 * fields and makes the ok view call onBirthdayChosen, and unbind clears the two fields. The ok
 * view gets only a click listener and no field, so unbind has nothing to clear for it.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class BirthdayChooser$$ViewBinder<T extends BirthdayChooser> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onBirthdayChosen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBirthdayChosen();
      }
    });
  }

  @Override public void unbind(T target) {
    target.year = null;
    target.month = null;
  }
}
