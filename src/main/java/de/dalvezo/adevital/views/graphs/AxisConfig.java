package de.dalvezo.adevital.views.graphs;

import android.text.TextPaint;

/**
 * Axis drawing settings with sizes in pixels, read directly by the graph view on every draw.
 */
public class AxisConfig {
    public int color;
    public int width;
    public int marginLeft;
    public int marginTop;
    public int marginBottom;
    public TextPaint xAttributes;
    public TextPaint yAttributes;
    /**
     * X axis labels padding from axis
     */
    public int textPaddingY;

    /**
     * Y axis labels padding from axis
     */
    public int textPaddingX;
}
