package de.dalvezo.adevital.views.graphs.section_chart;

import android.graphics.RectF;
import android.support.annotation.NonNull;

class GraphViewViewportConfig {
    /**
     * NonNull means the annotated stuff (field in this case) CANNOT be null
     * Nullable means the annotated stuff CAN be null
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    RectF viewport;

    @SuppressWarnings("NullableProblems")
    @NonNull
    RectF bounds;

    /**
     * createRect takes a width and a height, so the viewport spans x 10–110 and y 10–40, and the
     * bounds span x 0–100 and y 0–50.
     */
    GraphViewViewportConfig() {
        viewport = RectUtils.createRect(10, 10, 100, 30);
        bounds = RectUtils.createRect(0, 0, 100, 50);
    }
}
