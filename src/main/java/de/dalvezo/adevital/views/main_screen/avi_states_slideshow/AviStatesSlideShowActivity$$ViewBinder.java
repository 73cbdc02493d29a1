/*
 * Looks up the four views the slideshow activity needs from its inflated layout and stores them in
 * the activity's fields in bind(). unbind() clears the same four fields so the activity stops
 * holding views after they are released.
 */
package de.dalvezo.adevital.views.main_screen.avi_states_slideshow;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.avi.AviView;

public class AviStatesSlideShowActivity$$ViewBinder<T extends de.dalvezo.adevital.views.main_screen.avi_states_slideshow.AviStatesSlideShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so every one of these views must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.aviView, "field 'aviImageView'");
    target.aviImageView = (AviView) finder.castView(view, R.id.aviView, "field 'aviImageView'");
    view = (View) finder.findRequiredView(source, R.id.scrollViewContainer, "field 'scrollViewContainer'");
    target.scrollViewContainer = (NestedScrollView) finder.castView(view, R.id.scrollViewContainer, "field 'scrollViewContainer'");
    view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) finder.castView(view, R.id.container, "field 'container'");
    view = (View) finder.findRequiredView(source, R.id.rootContainer, "field 'rootContainer'");
    // No castView step is needed here because the rootContainer field is a plain View.
    target.rootContainer = view;
  }

  @Override public void unbind(T target) {
    target.aviImageView = null;
    target.scrollViewContainer = null;
    target.container = null;
    target.rootContainer = null;
  }
}
