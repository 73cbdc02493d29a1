/*
 * Turns a list of DataPoint records into a ChartModel. For each line it builds full-detail x/y
 * points and then averages runs of points into daily and monthly clusters, depending on how many
 * zoom levels are asked for. It then converts x from milliseconds to hours and stores the levels
 * together with the line's config and its optional normality zone. The finished model is delivered
 * as a single onNext followed by onCompleted.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import android.graphics.PointF;

import de.dalvezo.adevital.DateUtils;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.views.sections.models.DataPoint;
import de.dalvezo.adevital.views.sections.models.PrimaryItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

class ChartDataInteractor {

    private final UserPreferences preferences;

    @Inject
    public ChartDataInteractor(UserPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * numberOfLines must not exceed lineConfigs.size(), because each line index reads its own
     * config. Only zoom counts 2 and 3 are accepted.
     */
    public Observable<ChartModel> getChartModelFrom(final List<DataPoint> data, final List<NormalityZoneConfig> normalityZoneConfigs, final List<LineConfig> lineConfigs, final int numberOfZoomLevels,
                                                    final int numberOfLines, final PrimaryItem primaryItem) {
        return Observable.create(new Observable.OnSubscribe<ChartModel>() {
            @Override
            public void call(Subscriber<? super ChartModel> subscriber) {
                subscriber.onStart();
                ChartModel model = new ChartModel();
                for (int lineIdx = 0; lineIdx < numberOfLines; lineIdx++) {
                    List<PointF> mostDetailedZoom = convertToXYPoints(data, lineIdx, primaryItem);
                    List<PointF> middleZoom, minZoom;
                    // Three levels are raw points, daily averages, then monthly averages of the
                    // daily points. Two levels are raw points and monthly averages, plus an empty
                    // third level so every line still fills slots 0 to 2.
                    if (numberOfZoomLevels == 3) {
                        middleZoom = clusterDataPoints(mostDetailedZoom, dailyClusterer);
                        minZoom = clusterDataPoints(middleZoom, monthlyClusterer);
                    } else if (numberOfZoomLevels == 2) {
                        middleZoom = clusterDataPoints(mostDetailedZoom, monthlyClusterer);
                        minZoom = new ArrayList<>();
                    } else {
                        throw new UnsupportedOperationException("We only support zoom count 2 and 3");
                    }
                    // The conversion to hours comes only after clustering, because the clusterers
                    // compare the raw x values as produced by getValueForX.
                    modifyTimestampToHour(mostDetailedZoom);
                    modifyTimestampToHour(minZoom);
                    modifyTimestampToHour(middleZoom);
                    LineConfig config = lineConfigs.get(lineIdx);
                    // Slots are filled in order 0, 1, 2 because ChartModel appends a slot when it
                    // does not yet exist.
                    model.setLine(lineIdx, 0, mostDetailedZoom, config);
                    model.setLine(lineIdx, 1, middleZoom, config);
                    model.setLine(lineIdx, 2, minZoom, config);

                    // Zones are optional and may cover fewer lines than exist; lines past the end
                    // of the list get no zone.
                    if (normalityZoneConfigs != null && lineIdx < normalityZoneConfigs.size()) {
                        NormalityZoneConfig normalityZoneConfig = normalityZoneConfigs.get(lineIdx);
                        model.addNormalityZone(lineIdx, normalityZoneConfig);
                    }
                }
                subscriber.onNext(model);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Rewrites the points in place and skips a null list, e.g. x = 7,200,000 becomes 2.0.
     */
    private void modifyTimestampToHour(List<PointF> data) {
        if (data != null) {
            for (PointF p : data) {
                p.x = p.x / (1000 * 60 * 60); // convert timestamp from milliseconds to hours
            }
        }
    }

    /**
     * Merges only consecutive points that the clusterer groups together, so input order matters: a
     * day interrupted by another day's point yields two clusters. Each cluster keeps its first
     * point's x and the mean of its y values, e.g. (t1, 4) and (t2, 6) on the same day give (t1,
     * 5). The -1 starting values mark that no cluster has begun yet, and empty input returns an
     * empty list.
     */
    private List<PointF> clusterDataPoints(List<PointF> fullData, Clusterer clusterer) {
        List<PointF> clusteredData = new ArrayList<>();
        long x = -1;
        float y = -1;
        int count = 0;
        for (PointF p : fullData) {
            // x is truncated to a long because the clusterers compare whole values.
            long pointX = (long) p.x;
            if (!clusterer.areSameCluster(x, pointX)) {
                if (!(x == -1 || y == -1)) {
                    clusteredData.add(new PointF(x, y / count));
                }
                count = 1;
                x = pointX;
                y = p.y;
            } else {
                y += p.y;
                count++;
            }

        }
        // Flushes the last open cluster, which the loop itself never emits.
        if (!(x == -1 || y == -1)) {
            clusteredData.add(new PointF(x, y / count));
        }
        return clusteredData;
    }

    private Clusterer dailyClusterer = new Clusterer() {
        @Override
        public boolean areSameCluster(long v1, long v2) {
            return DateUtils.isSameDay(v1, v2);
        }
    };

    private Clusterer monthlyClusterer = new Clusterer() {
        @Override
        public boolean areSameCluster(long v1, long v2) {
            return DateUtils.isSameMonth(v1, v2);
        }
    };

    /**
     * Produces one point per DataPoint, in input order. y is chosen per line index and depends on
     * the primary item and the user preferences.
     */
    private List<PointF> convertToXYPoints(List<DataPoint> data, int lineIdx, PrimaryItem primaryItem) {
        List<PointF> fullData = new ArrayList<>();
        for (DataPoint p : data) {
            fullData.add(new PointF(p.getValueForX(), p.getValueForY(lineIdx, primaryItem, preferences)));
        }
        return fullData;
    }

    private interface Clusterer {
        boolean areSameCluster(long v1, long v2);
    }
}
