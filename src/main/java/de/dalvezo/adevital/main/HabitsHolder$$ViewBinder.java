/*
 * Binds the habits row: the two spacer fields, a click handler on each of the three habit slots,
 * and a list of those same slots as indicators. All three click listeners forward to one onCLick,
 * which tells the slots apart by view id. unbind nulls the fields and leaves the click listeners
 * set.
 */
package de.dalvezo.adevital.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.HabitProgressIndicator;

public class HabitsHolder$$ViewBinder<T extends HabitsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spaceAfterFirst, "field 'firstSpace'");
    target.firstSpace = view;
    view = finder.findRequiredView(source, R.id.spaceAfterSecondHabit, "field 'secondSpace'");
    target.secondSpace = view;
    view = finder.findRequiredView(source, R.id.firstHabit, "method 'onCLick'");
    // ButterKnife's debouncing listener ignores further clicks until the event loop has run again,
    // so a fast double tap calls onCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.secondHabit, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thirdHabit, "method 'onCLick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // The list order of first, second and third matches the index, 0 to 2, that onCLick reports
    // for each slot.
    target.habitProgressIndicators = ButterKnife.Finder.listOf(
        finder.<HabitProgressIndicator>findRequiredView(source, R.id.firstHabit, "field 'habitProgressIndicators'"), 
        finder.<HabitProgressIndicator>findRequiredView(source, R.id.secondHabit, "field 'habitProgressIndicators'"), 
        finder.<HabitProgressIndicator>findRequiredView(source, R.id.thirdHabit, "field 'habitProgressIndicators'"));
  }

  @Override public void unbind(T target) {
    target.firstSpace = null;
    target.secondSpace = null;
    target.habitProgressIndicators = null;
  }
}
