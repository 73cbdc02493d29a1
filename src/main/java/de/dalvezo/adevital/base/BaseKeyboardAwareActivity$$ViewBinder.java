/*
 * ButterKnife view binder for BaseKeyboardAwareActivity. bind looks up the toolbar, scroll
 * container and root container in the source and assigns them to the target's fields, and unbind
 * clears all three. The toolbar lookup is optional and may leave its field null, while
 * findRequiredView throws if either container is missing.
 */
package de.dalvezo.adevital.base;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class BaseKeyboardAwareActivity$$ViewBinder<T extends BaseKeyboardAwareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar_standard, null);
    target.toolbar = finder.castView(view, R.id.toolbar_standard, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.scrollViewContainer, "field 'scrollViewContainer'");
    target.scrollViewContainer = finder.castView(view, R.id.scrollViewContainer, "field 'scrollViewContainer'");
    view = finder.findRequiredView(source, R.id.rootContainer, "field 'rootContainer'");
    // rootContainer is a plain View, so it is assigned without a cast.
    target.rootContainer = view;
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.scrollViewContainer = null;
    target.rootContainer = null;
  }
}
