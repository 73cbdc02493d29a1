/*
 * Binds SectionHolder's date and primary text views by id, and nulls both on unbind.
 */
package de.dalvezo.adevital.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class SectionHolder$$ViewBinder<T extends SectionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails, citing the quoted field description, when the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_primaryText, "field 'tvPrimary'");
    target.tvPrimary = finder.castView(view, R.id.tv_primaryText, "field 'tvPrimary'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvPrimary = null;
  }
}
