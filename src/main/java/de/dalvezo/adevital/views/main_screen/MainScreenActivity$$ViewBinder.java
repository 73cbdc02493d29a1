/*
 * Binds four required views found by id in source to the activity's fields, casting each to its
 * field type. It also attaches a touch listener on the list that forwards to
 * onScrollViewContainerTouched. bind must run after the layout is set; unbind clears the fields.
 */
package de.dalvezo.adevital.views.main_screen;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.avi.AviView;
import de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar;

public class MainScreenActivity$$ViewBinder<T extends MainScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = (TextView) finder.castView(view, R.id.hint, "field 'hint'");
    view = (View) finder.findRequiredView(source, R.id.aviView, "field 'aviImageView'");
    target.aviImageView = (AviView) finder.castView(view, R.id.aviView, "field 'aviImageView'");
    view = (View) finder.findRequiredView(source, R.id.mainScreenToolbar, "field 'toolbar'");
    target.toolbar = (MainScreenToolbar) finder.castView(view, R.id.mainScreenToolbar, "field 'toolbar'");
    // findRequiredView fails when the id is missing. The description string names both the field
    // and the method so the error shows what needed the view.
    view = (View) finder.findRequiredView(source, R.id.measurementsList, "field 'list' and method 'onScrollViewContainerTouched'");
    target.list = (RecyclerView) finder.castView(view, R.id.measurementsList, "field 'list'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        // The returned boolean decides whether the list consumes the touch; it is true only when
        // the gesture detector handled it.
        return target.onScrollViewContainerTouched(p1);
      }
    });
  }

  /**
   * Only the four fields are cleared; the touch listener stays on the list view.
   */
  @Override public void unbind(T target) {
    target.hint = null;
    target.aviImageView = null;
    target.toolbar = null;
    target.list = null;
  }
}
