// Stand-in for Google Fit's DataSource (com.google.android.gms.fitness.data, not served by Maven
// Central): a stream of one data type. A raw source is one app's stream; a derived source merges
// every stream of its data type.
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String streamIdentifier;

    private DataSource(Builder builder) {
        dataType = builder.dataType;
        type = builder.type;
        streamIdentifier = builder.type + ":" + dataType.getName() + ":" + builder.appPackageName + ":" + builder.streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    /** True when this source's stream holds a point of the given source. */
    public boolean covers(DataSource source) {
        return type == TYPE_DERIVED ? dataType == source.dataType : streamIdentifier.equals(source.streamIdentifier);
    }

    public static final class Builder {
        private DataType dataType;
        private int type;
        private String streamName = "";
        private String appPackageName = "";

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public Builder setAppPackageName(Context context) {
            return setAppPackageName(context.getPackageName());
        }

        public DataSource build() {
            return new DataSource(this);
        }
    }
}
