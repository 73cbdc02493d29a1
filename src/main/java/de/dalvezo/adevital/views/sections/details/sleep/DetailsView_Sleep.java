/*
 * Shows one sleep record as a header of totals, a graph of intervals and a scrolling list of the
 * same intervals. Construction inflates the layout, binds the views and injects the adapter,
 * formatter and normality provider; the list and graph can be wired only after that. addListItem
 * feeds one model's intervals to all three parts, and clearItems empties the list and the graph. A
 * long tap on an interval in the graph scrolls the list to that interval's row.
 */
package de.dalvezo.adevital.views.sections.details.sleep;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.shared.HorizontalDividerDecoration;
import de.dalvezo.adevital.utils.ValueFormatter;
import de.dalvezo.adevital.views.graphs.ILongTapListener;
import de.dalvezo.adevital.views.graphs.sleep_graphview.ISleepGraphData;
import de.dalvezo.adevital.views.graphs.sleep_graphview.SleepGraphView;
import de.dalvezo.adevital.views.sections.details.DetailsView;
import de.dalvezo.adevital.views.sections.sleep.SleepIntervalModel;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

import java.util.ArrayList;

import javax.inject.Inject;

public class DetailsView_Sleep extends FrameLayout implements DetailsView<DetailsModel_Sleep>, ILongTapListener<ISleepGraphData> {

    @Inject DetailsAdapter_Sleep adapter;
    @Inject ValueFormatter valueFormatter;
    @Inject NormalityZoneProvider normalityProvider;

    @Bind(R.id.list) RecyclerView list;
    @Bind(R.id.sleepDetailsHeader) SleepDetailsHeaderView headerView;
    @Bind(R.id.chart) SleepGraphView graphView;
    @Bind(R.id.toolbar_standard) AviAwareToolbar toolbar;
    private LinearLayoutManager layoutManager;

    public DetailsView_Sleep(Context context) {
        super(context);

        inflate(context, R.layout.view_section_details_sleep, this);
        // Binding and injection must both finish before the wiring below, because list, graphView
        // and adapter are all null until then.
        ButterKnife.bind(this);
        injectSelf();

        // Kept as a field so onLongTap can call scrollToPositionWithOffset, which RecyclerView
        // itself does not offer.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addItemDecoration(new HorizontalDividerDecoration());
        graphView.setLongTapListener(this);

        toolbar.setTitleTextAppearance(context, R.style.TextView_Default_ToolbarTitle_SmallerText);
    }

    private void injectSelf() {
        AdeApp.getAppComponent(getContext())
                .inject(this);
    }

    @Override
    public void addListItem(DetailsModel_Sleep item) {
        adapter.addAll(item.intervals);
        // The graph receives a new ArrayList typed as ISleepGraphData that holds the same interval
        // objects the adapter received, which is what lets onLongTap find them again.
        graphView.setGraphData(new ArrayList<ISleepGraphData>(item.intervals));
        headerView.bind(item, valueFormatter, normalityProvider);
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
        // The header is not reset here and keeps the last bound model until the next addListItem.
        adapter.clear();
        graphView.clear();
    }

    @Override
    public void onLongTap(ISleepGraphData item) {
        // The cast assumes each graph item is one of the SleepIntervalModel objects handed to the
        // adapter. An offset of 0 places the matching row at the top of the list.
        int index = adapter.indexOf((SleepIntervalModel)item);
        layoutManager.scrollToPositionWithOffset(index, 0);
    }
}
