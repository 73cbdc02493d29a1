/*
 * Builds fixed drawing settings for the graph axes from a Context: 16dp margins, 16dp zero
 * offsets, 0.5dp line widths, one grey color for both axes, and four label paints. The four paints
 * come from a single base paint by copying, so each variant keeps its anti-aliasing, half alpha
 * and font and changes only its size or color. All fields are final and set once in the
 * constructor, so drawing code can read them without further setup.
 */
package de.dalvezo.adevital.views.graphs.section_chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;

import de.dalvezo.adevital.Utils;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/* package */ class GraphViewAxisConfig {
    final float marginLeftPx;
    final float marginBottomPx;
    final float marginRightPx;
    final float marginTopPx;
    final float zeroOffsetXPx;
    final float zeroOffsetYPx;
    final float widthXPx;
    final float widthYPx;
    final int colorX;
    final int colorY;
    final TextPaint textAttributesX;
    final TextPaint textAttributesY;
    final TextPaint highligtedTextAttributesX;
    final TextPaint highligtedTextAttributesY;


    GraphViewAxisConfig(Context context) {
        Typeface textTypeface = TypefaceUtils.load(context.getAssets(), "fonts/proxima_nova_light.otf");
        TextPaint textAttributesX = new TextPaint();
        textAttributesX.setAntiAlias(true);
        textAttributesX.setTextSize(Utils.spToPx(context, 12));
        // Alpha 128 is about half opacity on the paint's default text color.
        textAttributesX.setAlpha(128);
        textAttributesX.setTypeface(textTypeface);

        TextPaint textAttributesY = new TextPaint(textAttributesX);
        textAttributesY.setTextSize(Utils.spToPx(context, 8));

        TextPaint highlightedTextAttributesX = new TextPaint(textAttributesX);
        // Color.rgb sets full alpha, so this replaces the 128 alpha copied from the base paint,
        // and highlighted X labels draw in opaque red.
        highlightedTextAttributesX.setColor(Color.rgb(241, 36, 36));

        marginLeftPx = Utils.dpToPx(context, 16f);
        marginBottomPx = Utils.dpToPx(context, 16f);
        marginRightPx = Utils.dpToPx(context, 16f);
        marginTopPx = Utils.dpToPx(context, 16f);
        zeroOffsetXPx = Utils.dpToPx(context, 16f);
        zeroOffsetYPx = Utils.dpToPx(context, 16f);
        widthXPx = Utils.dpToPx(context, 0.5f);
        widthYPx = Utils.dpToPx(context, 0.5f);
        colorX = Color.rgb(153, 153, 153);
        colorY = Color.rgb(153, 153, 153);
        this.textAttributesX = textAttributesX;
        this.textAttributesY = textAttributesY;
        this.highligtedTextAttributesX = highlightedTextAttributesX;
        // This is a separate copy of textAttributesY, so changing it leaves the plain labels
        // as they are.
        TextPaint highlightedTextAttributesY = new TextPaint(textAttributesY);
        // As on the X side, the opaque red also overrides the half alpha inherited from the copy.
        highlightedTextAttributesY.setColor(Color.rgb(241, 36, 36));
        this.highligtedTextAttributesY = highlightedTextAttributesY;
    }
}
