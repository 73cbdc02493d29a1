/*
 * Shows a day's activity intervals both as a list with sticky headers and as a graph, keeping the
 * two in step. Each added item goes to both the adapter and the graph, and clearing empties both.
 * The constructor order matters: inflate the layout, bind the views, inject the adapter, then give
 * the list its layout manager, adapter and header decoration. A long tap on a graph point scrolls
 * the list so the matching interval sits at the top.
 */
package de.dalvezo.adevital.views.sections.details.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.views.graphs.ILongTapListener;
import de.dalvezo.adevital.views.graphs.activity_graphview.ActivityGraphView;
import de.dalvezo.adevital.views.graphs.activity_graphview.IActivityGraphData;
import de.dalvezo.adevital.views.sections.details.DetailsView;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

import javax.inject.Inject;

public class DetailsView_Activity extends FrameLayout implements DetailsView<ActivityIntervalModel>, ILongTapListener<IActivityGraphData> {

    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.toolbar_standard)
    AviAwareToolbar toolbar;
    @Bind(R.id.chart)
    ActivityGraphView graphView;
    @Inject
    DetailsAdapter_Activity adapter;

    private LinearLayoutManager layoutManager;

    public DetailsView_Activity(Context context) {
        super(context);
        inflate(context, R.layout.view_section_details_activity, this);
        ButterKnife.bind(this);
        // Must run before setAdapter below, because the adapter field stays null until injection
        // fills it.
        injectSelf();

        // The layout manager is kept in a field because onLongTap needs
        // scrollToPositionWithOffset, which is called on the layout manager rather than the list.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        StickyRecyclerHeadersDecoration decor = new StickyRecyclerHeadersDecoration(adapter);
        list.addItemDecoration(decor);
        // Sticky headers are cached, so they must be rebuilt whenever the data changes
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decor.invalidateHeaders();
            }
        });

        graphView.setLongTapListener(this);
    }

    private void injectSelf() {
        AdeApp.getAppComponent(getContext()).inject(DetailsView_Activity.this);
    }


    @Override
    public void addListItem(ActivityIntervalModel item) {
        // Adding to both keeps list and graph holding the same items, which lets a tapped graph
        // item be looked up in the adapter.
        adapter.add(item);
        graphView.addGraphData(item);
    }

    @Override
    public void scrollToListPosition(int index) {
        
    }

    @Override
    public AviAwareToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void clearItems() {
        adapter.clear();
        graphView.clear();
    }

    @Override
    public void onLongTap(IActivityGraphData item) {
        // The cast holds for graph data added through addListItem, which always passes an
        // ActivityIntervalModel. An offset of 0 places the found row at the top edge of the list.
        int position = adapter.indexOf((ActivityIntervalModel) item);
        layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
