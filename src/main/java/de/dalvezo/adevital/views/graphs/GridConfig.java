/*
 * Plot grid margins, line colours and widths, and the dash pattern of the vertical lines.
 */
package de.dalvezo.adevital.views.graphs;

public class GridConfig {
    public int gridMarginTop;
    public int gridMarginLeft;
    public int gridMarginBottom;
    public int colorX;
    public int colorY;
    public float[] dashesY;
    public int widthX;
    public int widthY;
}
