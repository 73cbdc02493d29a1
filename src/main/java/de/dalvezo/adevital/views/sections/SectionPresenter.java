/*
 * Drives one section screen: loadData streams data points from the datasource into the adapter.
 * Only once the stream completes are the tabs built and the chart drawn from the adapter's items.
 * takeViews must run first, since it stores the section, tabs and list that later calls use, and
 * it wires clicks and chart taps to this presenter. destroy ends the load, the chart and the
 * datasource.
 */
package de.dalvezo.adevital.views.sections;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BaseSubscriber;
import de.dalvezo.adevital.base.ViewModel;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.AbstractSectionDatasource;
import de.dalvezo.adevital.views.graphs.section_chart.ChartPresenter;
import de.dalvezo.adevital.views.graphs.section_chart.GraphView;
import de.dalvezo.adevital.views.sections.base_classes.SectionAdapter;
import de.dalvezo.adevital.views.sections.details.SectionDetailsActivity;
import de.dalvezo.adevital.views.sections.models.DataPoint;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;
import de.dalvezo.adevital.views.sections.models.Section;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fills the section list from the datasource, then builds the tabs and the chart from what the
 * list holds. A row opens its details (blood pressure: its editor), a long tap on the chart
 * scrolls the list to the tapped time.
 */
public class SectionPresenter implements OnClickListener<ViewModel>, SectionAdapter.ScrollCallback {

    private final BaseActivity activity;
    private final SectionAdapter adapter;
    private final AbstractSectionDatasource datasource;
    private final SectionsNavigator navigator;
    private final ChartPresenter chartPresenter;
    private final String sectionName;
    private final Analytics analytics;

    /**
     * Set by takeViews. onClick and openSettings switch on section, so they throw a
     * NullPointerException if called before it.
     */
    private Section section;
    private TabLayout tabs;
    private RecyclerView list;
    /**
     * Holds the running load, or null when none is active, so a reload or destroy can cancel it.
     */
    @Nullable
    private Subscription subscription;

    @Inject
    public SectionPresenter(BaseActivity activity, SectionAdapter adapter, AbstractSectionDatasource datasource,
                            SectionsNavigator navigator, ChartPresenter chartPresenter, String sectionName,
                            Analytics analytics) {
        this.activity = activity;
        this.adapter = adapter;
        this.datasource = datasource;
        this.navigator = navigator;
        this.chartPresenter = chartPresenter;
        this.sectionName = sectionName;
        this.analytics = analytics;
    }

    /**
     * The list needs its layout manager already set.
     */
    public void takeViews(Section section, TabLayout tabs, GraphView chart, RecyclerView list) {
        this.section = section;
        this.tabs = tabs;
        this.list = list;
        adapter.setClickListener(this);
        adapter.setScrollCallback(this);
        list.setAdapter(adapter);
        list.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        chartPresenter.takeChart(chart);
        // Long taps on the chart go to the adapter, which holds this presenter as its scroll
        // callback.
        chartPresenter.setOnLongTapListener(adapter);
        analytics.enterWithParams(R.string.screen_section, R.string.event_section_name, sectionName);
    }

    @SuppressWarnings("unchecked")
    public void loadData() {
        // Cancelling the previous load and clearing the adapter keeps a reload from mixing old and
        // new rows; otherwise two loads of 30 points would leave 60.
        unsubscribe();
        adapter.clear();
        // Points are produced on the computation scheduler and buffered, since the main thread may
        // take them more slowly. They are then delivered on the main thread, where the adapter can
        // be touched.
        subscription = datasource.observeModels()
                .subscribeOn(Schedulers.computation())
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DataPoint>() {
                    @Override
                    public void onNext(DataPoint model) {
                        adapter.add(model);
                    }

                    @Override
                    public void onCompleted() {
                        // Tabs and chart need the full set of points, so they are built only here;
                        // a stream that never completes leaves both unbuilt.
                        adapter.initTabs(tabs);
                        refreshChart();
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private void refreshChart() {
        // The chart gets its own copy of the adapter's items, so later adapter changes do not
        // alter the list it was given.
        List<DataPoint> points = new ArrayList<DataPoint>(adapter.getItems());
        chartPresenter.refreshChartData(points, adapter.getNormalityZoneConfigs(), adapter.getLineConfigs(),
                adapter.getPrimaryItem());
    }

    public void onTabChosen(PrimaryItem primaryItem) {
        // A tab change starts no new load: the adapter switches its primary item, and the chart is
        // redrawn from the items already held.
        analytics.event(R.string.screen_section, R.string.event_section_tab, primaryItem.name());
        adapter.setCurrentPrimaryItem(primaryItem);
        refreshChart();
    }

    @Override
    public void onClick(ViewModel model) {
        long timestamp = model.getTimestamp();
        // Blood pressure rows open the manual editor instead of a details screen; both kinds of
        // screen are given the row's timestamp.
        switch (section) {
            case WEIGHT:         SectionDetailsActivity.showWeightDetails(activity, timestamp); break;
            case ACTIVITY:       SectionDetailsActivity.showActivityDetails(activity, timestamp); break;
            case SLEEP:          SectionDetailsActivity.showSleepDetails(activity, timestamp); break;
            case HEART_RATE:     SectionDetailsActivity.showHeartRateDetails(activity, timestamp); break;
            case BLOOD_PRESSURE: navigator.navigateToManualEditBpm(timestamp); break;
        }
    }

    public void openSettings() {
        analytics.event(R.string.screen_section, R.string.event_section_settings, sectionName);
        switch (section) {
            case WEIGHT:         navigator.navigateToWeightManualSettings(); break;
            case ACTIVITY:       navigator.navigateToActivitySettings(); break;
            case SLEEP:          navigator.navigateToSleepSettings(); break;
            case HEART_RATE:     navigator.navigateToHeartRateManualSettings(); break;
            case BLOOD_PRESSURE: navigator.navigateToBpmManualSettings(); break;
        }
    }

    @Override
    public void scrollTo(int position) {
        list.scrollToPosition(position);
    }

    /**
     * The subscription ends first, so no late point or completion reaches the adapter or the chart
     * after the chart and the datasource are released.
     */
    public void destroy() {
        unsubscribe();
        chartPresenter.destroy();
        datasource.release();
    }

    /**
     * Calling it again, or with no load running, does nothing.
     */
    private void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
