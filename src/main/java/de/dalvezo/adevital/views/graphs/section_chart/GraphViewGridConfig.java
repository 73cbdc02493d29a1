/*
 * Builds fixed drawing settings for the graph grid from a Context: 16dp margins, line widths of
 * 1dp for X and 0.5dp for Y, translucent black and red line colors, a dash pattern for X, and one
 * text paint for tags with small paddings. Everything is computed in the constructor and stored in
 * final fields.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;

import de.dalvezo.adevital.Utils;

import java.util.Arrays;
import java.util.List;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/* package */ class GraphViewGridConfig {
    final float marginLeftPx;
    final float marginBottomPx;
    final float marginRightPx;
    final float marginTopPx;
    final float widthXPx;
    final float widthYPx;
    final int colorX;
    final int colorY;
    final int highlightedColorX;
    final int highlightedColorY;
    final int taggedLineColorX;
    final float paddingTag;
    final List<Float> dashesX;
    final List<Float> dashesY;
    final TextPaint tagAttributesX;
    final float paddingTextX;
    final float paddingTextY;


    GraphViewGridConfig(Context context) {
        marginLeftPx = Utils.dpToPx(context, 16f);
        marginBottomPx = Utils.dpToPx(context, 16f);
        marginRightPx = Utils.dpToPx(context, 16f);
        marginTopPx = Utils.dpToPx(context, 16f);
        widthXPx = Utils.dpToPx(context, 1f);
        widthYPx = Utils.dpToPx(context, 0.5f);
        // Alpha 51 is 20% of 255 and 26 is about 10%, so X grid lines draw darker than Y lines.
        colorX = Color.argb(51, 0, 0, 0);
        colorY = Color.argb(26, 0, 0, 0);
        // Takes the channels of Color.RED with alpha 51, giving the same 20% strength as the plain
        // X line but in red.
        highlightedColorX = Color.argb(51, Color.red(Color.RED), Color.green(Color.RED), Color.blue(Color.RED));
        highlightedColorY = Color.argb(51, Color.red(Color.RED), Color.green(Color.RED), Color.blue(Color.RED));
        taggedLineColorX = Color.argb(128, 0, 0, 0);
        paddingTag = Utils.dpToPx(context, 2f);
        // Two lengths, 1.5dp then 2dp, while dashesY is left null.
        dashesX = Arrays.asList((float) Utils.dpToPx(context, 1.5f), (float) Utils.dpToPx(context, 2f));
        dashesY = null;

        Typeface textTypeface = TypefaceUtils.load(context.getAssets(), "fonts/proxima_nova_light.otf");
        TextPaint textAttributesX = new TextPaint();
        textAttributesX.setAntiAlias(true);
        textAttributesX.setTextSize(Utils.spToPx(context, 12));
        textAttributesX.setAlpha(128);
        textAttributesX.setTypeface(textTypeface);

        this.tagAttributesX = textAttributesX;
        paddingTextX = Utils.dpToPx(context, 2f);
        paddingTextY = Utils.dpToPx(context, 2f);
    }
}
