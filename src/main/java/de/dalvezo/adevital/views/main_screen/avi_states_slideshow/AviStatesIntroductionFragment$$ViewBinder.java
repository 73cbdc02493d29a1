/*
 * Connects the intro fragment's two buttons to its methods: bringIt runs bringIt, and gotIt runs
 * skipStep. Each goes through a debouncing listener that drops rapid repeat taps. Both views are
 * required, and unbind has nothing to clear because no fields are bound.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class AviStatesIntroductionFragment$$ViewBinder<T extends AviStatesIntroductionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bringIt, "method 'bringIt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bringIt();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.gotIt, "method 'skipStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipStep();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
