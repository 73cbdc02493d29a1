/*
 * Binds the question row's message text, its answer area and its positive and negative buttons to
 * the holder's fields, each by a required id. unbind clears all four references.
 */
package de.dalvezo.adevital.views.main_screen.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class AviQuestionViewHolder$$ViewBinder<T extends de.dalvezo.adevital.views.main_screen.viewholders.AviQuestionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.answersLayout, "field 'answersLayout'");
    // The answer area and buttons stay plain views, since only their visibility and click
    // listeners are set.
    target.answersLayout = view;
    view = finder.findRequiredView(source, R.id.answerPositive, "field 'positiveButton'");
    target.positiveButton = view;
    view = finder.findRequiredView(source, R.id.answerNegative, "field 'negativeButton'");
    target.negativeButton = view;
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.answersLayout = null;
    target.positiveButton = null;
    target.negativeButton = null;
  }
}
