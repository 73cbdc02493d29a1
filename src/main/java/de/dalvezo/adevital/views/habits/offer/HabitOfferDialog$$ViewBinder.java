/*
 * Connects HabitOfferDialog's fields to its layout via ButterKnife. bind finds each required view
 * by id, casts it into the icon, title and two text fields, and routes the accept and decline
 * buttons to the dialog's methods. unbind clears the four fields.
 */
package de.dalvezo.adevital.views.habits.offer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dalvezo.adevital.R;

public class HabitOfferDialog$$ViewBinder<T extends HabitOfferDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted name in the message.
    view = finder.findRequiredView(source, R.id.habitIcon, "field 'icon'");
    target.icon = finder.castView(view, R.id.habitIcon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.habitTitle, "field 'title'");
    target.title = finder.castView(view, R.id.habitTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.habitTextShort, "field 'textShort'");
    target.textShort = finder.castView(view, R.id.habitTextShort, "field 'textShort'");
    view = finder.findRequiredView(source, R.id.habitTextLong, "field 'textLong'");
    target.textLong = finder.castView(view, R.id.habitTextLong, "field 'textLong'");
    // The two buttons are looked up only to attach listeners, so they have no field and unbind
    // leaves them alone. Each debounced listener drops a click that follows another too closely.
    view = finder.findRequiredView(source, R.id.accept, "method 'accept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.accept();
      }
    });
    view = finder.findRequiredView(source, R.id.decline, "method 'decline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.decline();
      }
    });
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.textShort = null;
    target.textLong = null;
  }
}
