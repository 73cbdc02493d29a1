/*
 * Hosts the weight details screen. The constructor inflates the layout, binds the list and
 * toolbar, and injects the adapter, and only then gives the list a vertical linear layout manager
 * and that adapter. Items are added to and cleared from the adapter, while requests to scroll are
 * ignored.
 */
package de.dalvezo.adevital.views.sections.details.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.sections.details.DetailsView;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

import javax.inject.Inject;

public class DetailsView_Weight extends FrameLayout implements DetailsView<DetailsModel_Weight> {

    @Bind(R.id.list)
    RecyclerView list;

    @Inject
    DetailsAdapter_Weight adapter;

    @Bind(R.id.toolbar_standard)
    AviAwareToolbar toolbar;

    public DetailsView_Weight(Context context) {
        super(context);
        inflate(context, R.layout.view_section_details_weight, this);
        // Binding and injection must come before the setup below, because both the list and the
        // adapter are read there.
        ButterKnife.bind(this);
        injectSelf();

        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
    }

    private void injectSelf() {
        AdeApp.getAppComponent(getContext()).inject(this);
    }

    @Override
    public void addListItem(DetailsModel_Weight item) {
        adapter.add(item);
    }

    @Override
    public void scrollToListPosition(int position) {
    }

    @Override
    public AviAwareToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void clearItems() {
        adapter.clear();
    }
}
