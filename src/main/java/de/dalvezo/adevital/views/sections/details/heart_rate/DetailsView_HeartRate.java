/*
 * Day details screen for heart rate: a chart above a list that groups rows under sticky session
 * headers. The constructor inflates the layout, binds views, injects the adapter, zone provider
 * and database, then wires the list, decoration and chart. addListItem and clearItems keep adapter
 * and chart in step, and a long tap on a chart point scrolls the list to that point's row.
 */
package de.dalvezo.adevital.views.sections.details.heart_rate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.NormalityZoneProvider;
import de.dalvezo.adevital.di.modules.ActivityModule;
import de.dalvezo.adevital.views.graphs.ILongTapListener;
import de.dalvezo.adevital.views.graphs.heartrate_graphview.HeartRateGraphView;
import de.dalvezo.adevital.views.graphs.heartrate_graphview.IHeartRateGraphData;
import de.dalvezo.adevital.views.sections.details.DetailsView;
import de.dalvezo.adevital.widgets.AviAwareToolbar;

import javax.inject.Inject;

public class DetailsView_HeartRate extends FrameLayout implements DetailsView<HeartRateModel>,
        ILongTapListener<IHeartRateGraphData> {

    @Bind(R.id.list)
    RecyclerView list;

    @Bind(R.id.toolbar_standard)
    AviAwareToolbar toolbar;

    @Bind(R.id.chart)
    HeartRateGraphView graphView;

    @Inject
    DetailsAdapter_HeartRate adapter;

    @Inject
    NormalityZoneProvider normalityZoneProvider;

    @Inject
    DbImpl db;

    /**
     * Kept in a field because onLongTap scrolls through it.
     */
    private LinearLayoutManager layoutManager;

    public DetailsView_HeartRate(Context context) {
        super(context);
        inflate(context, R.layout.view_section_details_heart_rate, this);
        ButterKnife.bind(this);
        // Order matters: binding must come before list and graphView are used, and injection
        // before setAdapter and the decoration, since adapter is null until injectSelf has run.
        injectSelf();

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);

        list.setAdapter(adapter);

        // The decoration draws headers from this same adapter through its getHeaderId and header
        // holder methods.
        final StickyRecyclerHeadersDecoration decor = new StickyRecyclerHeadersDecoration(adapter);

        list.addItemDecoration(decor);
        // Cached headers are dropped only on a full onChanged notification, so header changes
        // signalled through item-range notifications do not reach this observer.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decor.invalidateHeaders();
            }
        });

        graphView.setLongTapListener(this);

        // The stored preference is read once, here; the chart shows the heart-rate normality zone
        // only if it was set at construction time.
        if (db.getPreferences().getHeartRateChartNormalZoneNeeded()) {
            graphView.setNormalityZone(normalityZoneProvider.heartRate());
        }
    }

    private void injectSelf() {
        // The context must be a BaseActivity or this cast throws; the activity module for this
        // injection is built around it.
        AdeApp.getAppComponent(getContext()).plus(new ActivityModule((BaseActivity) getContext())).inject(this);
    }

    @Override
    public void addListItem(HeartRateModel item) {
        adapter.add(item);
        // The same model goes to both list and chart, which lets onLongTap look a chart point up
        // in the adapter.
        graphView.addGraphData(item);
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
        graphView.clear();
    }

    @Override
    public void onLongTap(IHeartRateGraphData item) {
        // The cast relies on chart points being the HeartRateModel objects added in addListItem.
        // Offset 0 puts the found row's top at the top of the list.
        int index = adapter.indexOf((HeartRateModel) item);
        layoutManager.scrollToPositionWithOffset(index, 0);
    }
}
