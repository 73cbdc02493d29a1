/*
 * Generated ButterKnife binder for AviChartDisplayPrefWidget: for each of the year, month and day
 * views it assigns the field and installs a check-change listener that forwards the new checked
 * state to the matching handler. unbind clears the three fields but leaves the listeners on the
 * views.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class AviChartDisplayPrefWidget$$ViewBinder<T extends AviChartDisplayPrefWidget> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if the id is absent from the inflated layout; the
    // description text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.year, "field 'year' and method 'onYearCheckedChanged'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onYearCheckedChanged(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.month, "field 'month' and method 'onMonthCheckedChanged'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMonthCheckedChanged(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.day, "field 'day' and method 'onDayCheckedChanged'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDayCheckedChanged(p1);
      }
    });
  }

  @Override public void unbind(T target) {
    target.year = null;
    target.month = null;
    target.day = null;
  }
}
