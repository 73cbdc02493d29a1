/*
 * Binds FieldEditorDialog's EditText and routes clicks on the ok view to onFieldChosen,
 * suppressing rapid repeats; unbind clears only the EditText reference.
 */
package de.dalvezo.adevital.widgets;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class FieldEditorDialog$$ViewBinder<T extends FieldEditorDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text if the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.field, "field 'field'");
    target.field = finder.<EditText>castView(view, R.id.field, "field 'field'");
    view = finder.findRequiredView(source, R.id.ok, "method 'onFieldChosen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFieldChosen();
      }
    });
  }

  @Override public void unbind(T target) {
    target.field = null;
  }
}
