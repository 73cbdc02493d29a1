/*
 * Binds SectionDetailsActivity's list and container views by ID when bind runs, and clears both
 * fields in unbind.
 */
package de.dalvezo.adevital.section;

import android.support.wearable.view.BoxInsetLayout;
import android.support.wearable.view.WearableListView;
import android.view.View;

import butterknife.ButterKnife;

import de.dalvezo.adevital.R;

public class SectionDetailsActivity$$ViewBinder<T extends de.dalvezo.adevital.section.SectionDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A required lookup fails with an error naming the field if the ID is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.list, "field 'listView'");
        target.listView = finder.castView(view, R.id.list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.container, "field 'mContainerView'");
        target.mContainerView = finder.castView(view, R.id.container, "field 'mContainerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the views be released along with their layout.
        target.listView = null;
        target.mContainerView = null;
    }
}
