/*
 * Turns sleep segments into timeline numbers for the graph: start and end labels, the span in
 * minutes, four-hour divider labels and positions, and each segment's minute offsets from the
 * first start. update sorts the caller's list in place and keeps that same list, so the view can
 * pair segments with bars by index. Every query returns 0 or an empty string while the list is
 * empty.
 */
package de.dalvezo.adevital.views.graphs.sleep_graphview;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

public class SleepGraphEvaluator {
    private List<ISleepGraphData> data;

    public SleepGraphEvaluator() {
        data = new ArrayList<>();
    }

    /**
     * Keeps a reference rather than a copy, so later changes to the caller's list show through
     * here.
     */
    public void update(@NonNull List<ISleepGraphData> data) {
        this.data = data;
        Collections.sort(data, new Comparator<ISleepGraphData>() {
            @Override
            public int compare(ISleepGraphData lhs, ISleepGraphData rhs) {
                // Equal starts compare 0, and because Collections.sort is stable, such segments
                // keep their given order.
                return (lhs.getStart().isBefore(rhs.getStart()) ? -1 : (lhs.getStart().isAfter(rhs.getStart()) ? 1 : 0));
            }
        });
    }

    public String getStartLabel() {
        return data.size() == 0 ? "" : data.get(0).getStart().toString("H:mm");
    }

    public String getEndLabel() {
        return data.size() == 0 ? "" : data.get(data.size() - 1).getEnd().toString("H:mm");
    }

    /**
     * Whole minutes from the first segment's start to the last segment's end, truncated; 22:30 to
     * 07:00 gives 510.
     */
    public int getMinutesDiff() {
        return data.size() == 0 ? 0 : (int) ((data.get(data.size() - 1).getEnd().getMillis()
                - data.get(0).getStart().getMillis()) / 1000 / 60);
    }

    /**
     * Counts complete four-hour blocks after truncating the span to whole hours: 8.5 hours becomes
     * 8, giving 2.
     */
    public int getNumOfDividers() {
        if (data.size() == 0) {
            return 0;
        }
        ISleepGraphData lastData = data.get(data.size() - 1);
        return (int) ((lastData.getEnd().getMillis() - data.get(0).getStart().getMillis()) / 1000 / 3600 / 4);
    }

    /**
     * Steps minute by minute from the first start and passes one hour divisible by four per index;
     * start 22:30 gives "0" for index 0 and "4" for index 1.
     */
    public String getDividerLabelAt(int index) {
        if (data.size() == 0) return "";
        DateTime iterator = data.get(0).getStart();
        // Without this skip, a start hour that is already a multiple of four would count as a
        // divider; 00:30 moves to 01:30, so the first label is "4".
        if (iterator.getHourOfDay() % 4 == 0) iterator = iterator.plusHours(1);
        int i = index;
        while (true) {
            iterator = iterator.plusMinutes(1);
            if (iterator.getHourOfDay() % 4 == 0 && i == 0) {
                return iterator.toString("H");
            } else if (iterator.getHourOfDay() % 4 == 0) {
                iterator = iterator.plusHours(1);
                i--;
            }
        }
    }

    /**
     * Uses the same walk as getDividerLabelAt, so each x matches its label; start 22:30, index 0,
     * 2 px per minute and a 24 px margin give 90 * 2 + 24 = 204.
     */
    public int getDividerXPosAt(int index, float minuteWidth, float gridLeftMargin) {
        if (data.size() == 0) return 0;
        DateTime iterator = data.get(0).getStart();
        if (iterator.getHourOfDay() % 4 == 0) iterator = iterator.plusHours(1);
        int i = index;
        while (true) {
            iterator = iterator.plusMinutes(1);
            if (iterator.getHourOfDay() % 4 == 0 && i == 0) {
                return (int) (((iterator.getMillis() - data.get(0).getStart().getMillis()) / 1000 / 60) * minuteWidth + gridLeftMargin);
            } else if (iterator.getHourOfDay() % 4 == 0) {
                iterator = iterator.plusHours(1);
                i--;
            }
        }
    }

    /**
     * Each step adds an earlier segment's length plus the gap to the next start, so the sum equals
     * this start minus the first start; 22:30–23:00 then 23:10–00:00 gives 40 for the second. A
     * segment not in the list yields 0.
     */
    public int evaluateStartMinutes(ISleepGraphData data) {
        if (this.data.size() == 0) return 0;
        int offset = 0;
        for (int i = 0; i < this.data.indexOf(data) && i < this.data.size(); i++) {
            if (i >= 0) {
                offset += this.data.get(i + 1).getStart().getMillis() - this.data.get(i).getEnd().getMillis();
            }
            offset += this.data.get(i).getEnd().getMillis() - this.data.get(i).getStart().getMillis();
        }
        return (int) (offset / 1000 / 60f);
    }

    /**
     * The compound assignment truncates the added float minutes to int; the 23:10–00:00 segment
     * ends at 40 + 50 = 90.
     */
    public int evaluateEndMinutes(ISleepGraphData data) {
        if (this.data.size() == 0) return 0;
        int offset = evaluateStartMinutes(data);
        offset += (data.getEnd().getMillis() - data.getStart().getMillis()) / 1000 / 60f;
        return offset;
    }
}
