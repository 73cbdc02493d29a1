// Stand-in for Google Fit's DataReadRequest (com.google.android.gms.fitness.request, not served
// by Maven Central): plain reads and aggregates, bucketed by time, over a time range. A read or
// aggregate of a data type reads the derived source that merges all streams of that type.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final Builder builder;

    private DataReadRequest(Builder builder) {
        this.builder = builder;
    }

    public List<DataSource> getDataSources() {
        return builder.reads;
    }

    public List<DataSource> getAggregatedDataSources() {
        return builder.aggregateInputs;
    }

    public List<DataType> getAggregatedDataTypes() {
        return builder.aggregateOutputs;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(builder.startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(builder.endMillis, TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(TimeUnit unit) {
        return unit.convert(builder.bucketMillis, TimeUnit.MILLISECONDS);
    }

    /** 0 for no limit. */
    public int getLimit() {
        return builder.limit;
    }

    private static DataSource merged(DataType dataType) {
        return new DataSource.Builder().setDataType(dataType).setType(DataSource.TYPE_DERIVED).build();
    }

    public static final class Builder {
        private final List<DataSource> reads = new ArrayList<>();
        private final List<DataSource> aggregateInputs = new ArrayList<>();
        private final List<DataType> aggregateOutputs = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketMillis;
        private int limit;

        public Builder read(DataType dataType) {
            reads.add(merged(dataType));
            return this;
        }

        public Builder aggregate(DataSource input, DataType output) {
            aggregateInputs.add(input);
            aggregateOutputs.add(output);
            return this;
        }

        public Builder aggregate(DataType input, DataType output) {
            return aggregate(merged(input), output);
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        /** There is no server here: the history on this device answers every read. */
        public Builder enableServerQueries() {
            return this;
        }

        /**
         * Only the bucketing of aggregate reads is checked here, while the Google Fit builder also
         * throws when no data type or source was added or when no valid time range with end after
         * start was set.
         */
        public DataReadRequest build() {
            if (!aggregateInputs.isEmpty() && bucketMillis <= 0) {
                throw new IllegalStateException("Must specify a valid bucketing strategy for an aggregate read");
            }
            return new DataReadRequest(this);
        }
    }
}
