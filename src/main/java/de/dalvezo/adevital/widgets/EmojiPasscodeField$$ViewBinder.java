/*
 * Wires an EmojiPasscodeField to the views in its inflated layout. Every text change in the hidden
 * EditText goes to onTextChanged, and a click on the root opens the keyboard. The four emoji views
 * become an ordered list, and unbind drops the field references again.
 */
package de.dalvezo.adevital.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rockerhieu.emojicon.EmojiconTextView;

import de.dalvezo.adevital.R;

public class EmojiPasscodeField$$ViewBinder<T extends EmojiPasscodeField> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dummy, "field 'dummy' and method 'onTextChanged'");
    target.dummy = finder.<EditText>castView(view, R.id.dummy, "field 'dummy'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only the new text is forwarded; start, before and count are dropped, so the field works
      // from the text length alone.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.fieldRoot, "method 'showKeyboard'");
    // The debouncing listener suppresses rapid repeated clicks, so showKeyboard is not run several
    // times for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showKeyboard();
      }
    });
    // List order follows emoji_1 to emoji_4, so index i is the slot for the character at position
    // i of the hidden text.
    target.fields = ButterKnife.Finder.listOf(
        finder.<EmojiconTextView>findRequiredView(source, R.id.emoji_1, "field 'fields'"), 
        finder.<EmojiconTextView>findRequiredView(source, R.id.emoji_2, "field 'fields'"), 
        finder.<EmojiconTextView>findRequiredView(source, R.id.emoji_3, "field 'fields'"), 
        finder.<EmojiconTextView>findRequiredView(source, R.id.emoji_4, "field 'fields'"));
  }

  @Override public void unbind(T target) {
    target.dummy = null;
    target.fields = null;
  }
}
