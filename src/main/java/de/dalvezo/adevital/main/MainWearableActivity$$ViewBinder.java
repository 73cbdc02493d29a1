/*
 * Binds MainWearableActivity's four annotated view fields to the views with matching ids in the
 * layout, and nulls them again on unbind.
 */
package de.dalvezo.adevital.main;

import android.support.wearable.view.BoxInsetLayout;
import android.support.wearable.view.WearableListView;
import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class MainWearableActivity$$ViewBinder<T extends MainWearableActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field description, when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainerView'");
    // castView converts to the field's declared type; progress and wtNeededText are plain Views,
    // so they are assigned without a cast.
    target.mContainerView = finder.castView(view, R.id.container, "field 'mContainerView'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.wtNeededText, "field 'wtNeededText'");
    target.wtNeededText = view;
  }

  /**
   * Drops the view references so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mContainerView = null;
    target.list = null;
    target.progress = null;
    target.wtNeededText = null;
  }
}
