/*
 * Fills the details activity's pager, page indicator, spacer and container fields from its layout,
 * and nulls them on unbind. Each id is found with findRequiredView and, except for the container,
 * cast to the field's declared type.
 */
package de.dalvezo.adevital.habit;

import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.widget.Space;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class HabitDetailsActivity$$ViewBinder<T extends HabitDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.<GridViewPager>castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.<GridCircleIndicator>castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.space, "field 'space'");
    target.space = finder.<Space>castView(view, R.id.space, "field 'space'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    // container is a plain View field, so the found view is assigned without a cast.
    target.container = view;
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
    target.space = null;
    // unbind clears exactly the four fields that bind set.
    target.container = null;
  }
}
