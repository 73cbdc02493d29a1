// Stand-in for the Samsung Health SDK (com.samsung.android.sdk.healthdata, not served by Maven
// Central): inserts, deletes and aggregates rows of Samsung Health data types, kept in memory
// for the process. Aggregates sum properties per group of hours of a time property, labelled
// "yyyy-MM-dd HH" in the default time zone.
package com.samsung.android.sdk.healthdata;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class HealthDataResolver {
    private static final Map<String, List<HealthData>> STORE = new HashMap<>();

    /**
     * The handler is ignored: each call finishes before it returns and any result listener runs at
     * once on the calling thread, whereas the SDK delivers results through the handler given here.
     */
    public HealthDataResolver(HealthDataStore store, Handler handler) {
    }

    /**
     * No permission or property of the rows is checked and the status is always STATUS_SUCCESSFUL,
     * unlike the SDK, whose insert can be refused or report a failed status.
     */
    public HealthResultHolder<HealthResultHolder.BaseResult> insert(InsertRequest request) {
        synchronized (STORE) {
            rows(request.dataType).addAll(request.data);
        }
        return success();
    }

    /**
     * As with insert, nothing is checked and success is reported even when no row matched.
     */
    public HealthResultHolder<HealthResultHolder.BaseResult> delete(DeleteRequest request) {
        synchronized (STORE) {
            rows(request.dataType).removeAll(select(request.dataType, request.filter));
        }
        return success();
    }

    public HealthResultHolder<AggregateResult> aggregate(AggregateRequest request) {
        TreeMap<Long, double[]> groups = new TreeMap<>();
        synchronized (STORE) {
            for (HealthData data : select(request.dataType, request.filter)) {
                Object time = data.get(request.timeProperty);
                if (!(time instanceof Number)) {
                    continue;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(((Number) time).longValue());
                calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) / request.timeAmount * request.timeAmount);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                double[] sums = groups.get(calendar.getTimeInMillis());
                if (sums == null) {
                    sums = new double[request.properties.size()];
                    groups.put(calendar.getTimeInMillis(), sums);
                }
                for (int i = 0; i < sums.length; i++) {
                    Object value = data.get(request.properties.get(i));
                    sums[i] += value instanceof Number ? ((Number) value).doubleValue() : 0;
                }
            }
        }
        List<String> columns = new ArrayList<>(request.aliases);
        columns.add(request.timeAlias);
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        SimpleDateFormat label = new SimpleDateFormat("yyyy-MM-dd HH", Locale.US);
        for (Map.Entry<Long, double[]> group : groups.entrySet()) {
            Object[] row = new Object[columns.size()];
            for (int i = 0; i < group.getValue().length; i++) {
                row[i] = group.getValue()[i];
            }
            row[row.length - 1] = label.format(new Date(group.getKey()));
            cursor.addRow(row);
        }
        return new HealthResultHolder<>(new AggregateResult(cursor));
    }

    /** The rows of a data type; callers hold the lock on STORE. */
    private static List<HealthData> rows(String dataType) {
        List<HealthData> rows = STORE.get(dataType);
        if (rows == null) {
            rows = new ArrayList<>();
            STORE.put(dataType, rows);
        }
        return rows;
    }

    static List<HealthData> select(String dataType, Filter filter) {
        synchronized (STORE) {
            List<HealthData> selected = new ArrayList<>();
            for (HealthData data : rows(dataType)) {
                if (filter == null || filter.matches(data)) {
                    selected.add(data);
                }
            }
            return selected;
        }
    }

    private static HealthResultHolder<HealthResultHolder.BaseResult> success() {
        return new HealthResultHolder<>(new HealthResultHolder.BaseResult(HealthResultHolder.BaseResult.STATUS_SUCCESSFUL));
    }

    public abstract static class Filter {
        abstract boolean matches(HealthData data);

        public static Filter and(final Filter first, final Filter... others) {
            return new Filter() {
                @Override
                boolean matches(HealthData data) {
                    boolean matches = first.matches(data);
                    for (Filter other : others) {
                        matches &= other.matches(data);
                    }
                    return matches;
                }
            };
        }

        public static Filter eq(String property, Long value) {
            return compare(property, value, 0, 0);
        }

        public static Filter greaterThanEquals(String property, Long value) {
            return compare(property, value, 0, 1);
        }

        public static Filter lessThanEquals(String property, Long value) {
            return compare(property, value, -1, 0);
        }

        /** Matches rows whose property compares to the value within [lowest, highest]. */
        private static Filter compare(final String property, final Long value, final int lowest, final int highest) {
            return new Filter() {
                @Override
                boolean matches(HealthData data) {
                    Object actual = data.get(property);
                    if (!(actual instanceof Number)) {
                        return false;
                    }
                    int comparison = Double.compare(((Number) actual).doubleValue(), value.doubleValue());
                    return comparison >= lowest && comparison <= highest;
                }
            };
        }
    }

    public static class InsertRequest {
        private final String dataType;
        private final List<HealthData> data = new ArrayList<>();

        private InsertRequest(String dataType) {
            this.dataType = dataType;
        }

        public void addHealthData(HealthData healthData) {
            data.add(healthData);
        }

        public static class Builder {
            private String dataType;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public InsertRequest build() {
                return new InsertRequest(dataType);
            }
        }
    }

    public static class DeleteRequest {
        private final String dataType;
        private final Filter filter;

        private DeleteRequest(Builder builder) {
            dataType = builder.dataType;
            filter = builder.filter;
        }

        public static class Builder {
            private String dataType;
            private Filter filter;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public DeleteRequest build() {
                return new DeleteRequest(this);
            }
        }
    }

    public static class AggregateRequest {
        private final String dataType;
        private final List<String> properties;
        private final List<String> aliases;
        private final int timeAmount;
        private final String timeProperty;
        private final String timeAlias;
        private final Filter filter;

        private AggregateRequest(Builder builder) {
            dataType = builder.dataType;
            properties = builder.properties;
            aliases = builder.aliases;
            timeAmount = builder.timeAmount;
            timeProperty = builder.timeProperty;
            timeAlias = builder.timeAlias;
            filter = builder.filter;
        }

        public enum AggregateFunction {
            SUM
        }

        public enum TimeGroupUnit {
            HOURLY
        }

        public static class Builder {
            private final List<String> properties = new ArrayList<>();
            private final List<String> aliases = new ArrayList<>();
            private String dataType;
            private int timeAmount;
            private String timeProperty;
            private String timeAlias;
            private Filter filter;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            /** Only SUM is offered. */
            public Builder addFunction(AggregateFunction function, String property, String alias) {
                properties.add(property);
                aliases.add(alias);
                return this;
            }

            /** Only HOURLY is offered: groups of the given number of hours. */
            public Builder setTimeGroup(TimeGroupUnit unit, int amount, String timeProperty, String alias) {
                this.timeAmount = amount;
                this.timeProperty = timeProperty;
                this.timeAlias = alias;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public AggregateRequest build() {
                return new AggregateRequest(this);
            }
        }
    }

    public static class AggregateResult extends HealthResultHolder.BaseResult {
        private final Cursor cursor;

        AggregateResult(Cursor cursor) {
            super(STATUS_SUCCESSFUL);
            this.cursor = cursor;
        }

        public Cursor getResultCursor() {
            return cursor;
        }
    }
}
