/*
 * View binder for the habit view holder: it looks up the required habitIcon view in the inflated
 * layout, casts it to a HabitProgressIndicator and assigns it to the icon field. unbind clears
 * that field again.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.shared.HabitProgressIndicator;

public class HabitVH$$ViewBinder<T extends de.dalvezo.adevital.views.main_screen.toolbar.HabitVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with a message naming field 'icon' if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.habitIcon, "field 'icon'");
    target.icon = finder.<HabitProgressIndicator>castView(view, R.id.habitIcon, "field 'icon'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
  }
}
