/*
 * Connects the view with id chooseDb in a ReplaceDBActivity to its chooseDb method through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. Unbind clears nothing
 * because no field is bound.
 */
package de.dalvezo.adevital.views.settings.debug;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class ReplaceDBActivity$$ViewBinder<T extends ReplaceDBActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chooseDb, "method 'chooseDb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseDb();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
