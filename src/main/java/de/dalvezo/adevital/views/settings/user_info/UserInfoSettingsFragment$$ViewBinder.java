/*
 * Butter Knife binder for the profile settings screen. bind finds seven required views by id,
 * stores each in a fragment field, and sends clicks on the top, bottom and quit buttons to
 * onTopButton, onBottomButton and onQuitButton. unbind clears all seven fields, so the fragment
 * must not touch them after its view has been unbound.
 */
package de.dalvezo.adevital.views.settings.user_info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class UserInfoSettingsFragment$$ViewBinder<T extends UserInfoSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout. The text names the field, and
    // the method where one is bound, that needed it.
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.fitSync, "field 'fitSync'");
    target.fitSync = finder.castView(view, R.id.fitSync, "field 'fitSync'");
    view = finder.findRequiredView(source, R.id.athleteMode, "field 'athleteMode'");
    target.athleteMode = finder.castView(view, R.id.athleteMode, "field 'athleteMode'");
    view = finder.findRequiredView(source, R.id.newsletter, "field 'newsletter'");
    target.newsletter = finder.castView(view, R.id.newsletter, "field 'newsletter'");
    view = finder.findRequiredView(source, R.id.topButton, "field 'topButton' and method 'onTopButton'");
    target.topButton = finder.castView(view, R.id.topButton, "field 'topButton'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTopButton();
      }
    });
    view = finder.findRequiredView(source, R.id.bottomButton, "field 'bottomButton' and method 'onBottomButton'");
    target.bottomButton = finder.castView(view, R.id.bottomButton, "field 'bottomButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBottomButton();
      }
    });
    view = finder.findRequiredView(source, R.id.quitButton, "field 'quitButton' and method 'onQuitButton'");
    target.quitButton = finder.castView(view, R.id.quitButton, "field 'quitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQuitButton();
      }
    });
  }

  @Override public void unbind(T target) {
    target.email = null;
    target.fitSync = null;
    target.athleteMode = null;
    target.newsletter = null;
    target.topButton = null;
    target.bottomButton = null;
    target.quitButton = null;
  }
}
