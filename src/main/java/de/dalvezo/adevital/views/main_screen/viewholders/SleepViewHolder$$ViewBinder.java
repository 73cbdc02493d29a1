/*
 * Binds six sleep-card views from the source into SleepViewHolder through ButterKnife's Finder,
 * with sleepStats cast to a ViewGroup. Clicks on the set-alarm text go to onSetAlarmClicked
 * through a debouncing listener. unbind clears the same six fields.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class SleepViewHolder$$ViewBinder<T extends SleepViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sleepHours, "field 'sleepHours'");
    target.sleepHours = finder.castView(view, R.id.tv_sleepHours, "field 'sleepHours'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_shallowSleep, "field 'shallowSleep'");
    target.shallowSleep = finder.castView(view, R.id.tv_shallowSleep, "field 'shallowSleep'");
    view = finder.findRequiredView(source, R.id.tv_deepSleep, "field 'deepSleep'");
    target.deepSleep = finder.castView(view, R.id.tv_deepSleep, "field 'deepSleep'");
    // The set-alarm view serves both as the tvSetAlarm field and as the click source. The listener
    // is attached before the next findRequiredView reuses the local view variable.
    view = finder.findRequiredView(source, R.id.tv_SetAlarm, "field 'tvSetAlarm' and method 'onSetAlarmClicked'");
    target.tvSetAlarm = finder.castView(view, R.id.tv_SetAlarm, "field 'tvSetAlarm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSetAlarmClicked(p0);
      }
    });
    // sleepStats must be a ViewGroup in the layout because the holder shows and hides the shallow
    // and deep sleep lines together through it.
    view = finder.findRequiredView(source, R.id.sleepStats, "field 'sleepStats'");
    target.sleepStats = finder.castView(view, R.id.sleepStats, "field 'sleepStats'");
  }

  @Override public void unbind(T target) {
    target.sleepHours = null;
    target.date = null;
    target.shallowSleep = null;
    target.deepSleep = null;
    target.tvSetAlarm = null;
    target.sleepStats = null;
  }
}
