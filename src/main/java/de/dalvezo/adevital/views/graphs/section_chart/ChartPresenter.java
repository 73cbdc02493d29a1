/*
 * Connects a GraphView to a ChartDataset. takeChart attaches the adapter. refreshChartData builds
 * a new ChartModel on the computation scheduler and delivers it on the Android main thread, where
 * it goes into the adapter before the view reloads. Only the latest request stays subscribed;
 * destroy drops the view and the pending subscription, and takeChart must run before results
 * arrive because completion calls into the view.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.views.sections.models.DataPoint;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChartPresenter {
    private final ChartDataset graphAdapter;
    private GraphView graphView;
    private final ChartDataInteractor chartDataInteractor;
    @Nullable
    private Subscriber<ChartModel> chartSubscriber;
    @Nullable
    private GraphView.OnLongTapListener onLongTapListener = null;

    @Inject
    public ChartPresenter(ChartDataset graphAdapter, ChartDataInteractor chartDataInteractor) {
        this.graphAdapter = graphAdapter;
        this.chartDataInteractor = chartDataInteractor;
    }

    public void setOnLongTapListener(@Nullable GraphView.OnLongTapListener onLongTapListener) {
        this.onLongTapListener = onLongTapListener;
    }

    public void takeChart(GraphView graphView) {
        this.graphView = graphView;
        this.graphView.setAdapter(graphAdapter);
    }

    /**
     * The primary item is set on the adapter before the build. One line is built per line config,
     * and the zoom-level count comes from the adapter. Any previous build is unsubscribed first,
     * so an older model cannot arrive after a newer one.
     */
    public void refreshChartData(List<DataPoint> data, List<NormalityZoneConfig> normalityZoneConfigs, List<LineConfig> lineConfigs, PrimaryItem primaryItem) {
        graphAdapter.setPrimaryItem(primaryItem);
        if (chartSubscriber != null) {
            chartSubscriber.unsubscribe();
        }
        chartSubscriber = new ChartDataSubscriber();
        chartDataInteractor.getChartModelFrom(data, normalityZoneConfigs, lineConfigs, graphAdapter.numberOfZoomLevelsInGraphView(),
                lineConfigs.size(), primaryItem)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chartSubscriber);
    }

    public void destroy() {
        if (chartSubscriber != null) {
            chartSubscriber.unsubscribe();
        }
        graphView = null;
    }

    /**
     * onNext stores the model; onCompleted, which follows it, re-applies the long-tap listener and
     * reloads the view.
     */
    private class ChartDataSubscriber extends Subscriber<ChartModel> {
        @Override
        public void onCompleted() {
            graphView.setOnLongTapListener(onLongTapListener);
            graphView.reloadData();
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(ChartModel chartModel) {
            graphAdapter.setChartModel(chartModel);
        }
    }
}
