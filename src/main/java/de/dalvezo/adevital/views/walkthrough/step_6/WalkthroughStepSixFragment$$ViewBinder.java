/*
 * Connects the step-six fragment's views to its fields and click handlers when bind runs, and
 * drops those references again in unbind. Each lookup is required, so a view id missing from the
 * inflated layout makes findRequiredView fail instead of leaving a null field. Clicks go through
 * DebouncingOnClickListener, which ignores rapid repeated taps, before they call the fragment's
 * handler method.
 */
package de.dalvezo.adevital.views.walkthrough.step_6;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class WalkthroughStepSixFragment$$ViewBinder<T extends WalkthroughStepSixFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.passcodeField, "field 'passcodeField'");
    target.passcodeField = finder.castView(view, R.id.passcodeField, "field 'passcodeField'");
    view = finder.findRequiredView(source, 2131820941, "field 'skipStepOrReenter' and method 'setSkipStepOrReenter'");
    target.skipStepOrReenter = finder.castView(view, 2131820941, "field 'skipStepOrReenter'");
    // The handler captures the final target, so each click calls the fragment instance that was
    // bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSkipStepOrReenter();
      }
    });
    view = finder.findRequiredView(source, 2131820838, "field 'doneBtn' and method 'goToApprovePasscode'");
    target.doneBtn = finder.castView(view, 2131820838, "field 'doneBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToApprovePasscode();
      }
    });
    view = finder.findRequiredView(source, R.id.contentText, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.contentText, "field 'contentText'");
  }

  /**
   * Nulls every bound view so the fragment keeps no view references once unbind has run.
   */
  @Override public void unbind(T target) {
    target.passcodeField = null;
    target.skipStepOrReenter = null;
    target.doneBtn = null;
    target.contentText = null;
  }
}
