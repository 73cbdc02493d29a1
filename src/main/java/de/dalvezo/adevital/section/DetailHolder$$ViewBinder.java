/*
 * Binds the views of a DetailHolder's layout: bind looks up the text and icon views by ID in the
 * given source and assigns them to the holder's fields, and unbind clears both fields again.
 */
package de.dalvezo.adevital.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class DetailHolder$$ViewBinder<T extends de.dalvezo.adevital.section.DetailHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A required lookup fails with an error naming the field if the layout lacks this ID.
        view = finder.findRequiredView(source, R.id.text, "field 'textView'");
        target.textView = finder.castView(view, R.id.text, "field 'textView'");
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
        target.icon = null;
    }
}
