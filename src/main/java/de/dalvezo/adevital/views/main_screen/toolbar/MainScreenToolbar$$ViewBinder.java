/*
 * Connects MainScreenToolbar's annotated fields to views inside its inflated layout and sends taps
 * on the settings and reminders views to the toolbar's handler methods. bind needs the layout
 * already inflated, because every lookup is required. unbind clears the three view references so
 * the toolbar no longer holds them.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.widgets.RemindersCounterView;

public class MainScreenToolbar$$ViewBinder<T extends de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description names the field and handler, so a missing id reports which binding failed.
    view = finder.findRequiredView(source, R.id.habitsList, "field 'container'");
    target.container = (RecyclerView) finder.castView(view, R.id.habitsList, "field 'container'");
    view = finder.findRequiredView(source, R.id.openSettings, "field 'openSettings' and method 'openSettings'");
    target.openSettings = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has
    // finished, so a quick double tap opens settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.remindersCounter, "field 'remindersCounterView' and method 'openRemindersSection'");
    // The counter gets both a field and a click handler, while the habits list only gets a field.
    target.remindersCounterView = (RemindersCounterView) finder.castView(view, R.id.remindersCounter, "field 'remindersCounterView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openRemindersSection();
      }
    });
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.openSettings = null;
    target.remindersCounterView = null;
  }
}
