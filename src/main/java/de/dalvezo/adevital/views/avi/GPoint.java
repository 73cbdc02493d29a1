package de.dalvezo.adevital.views.avi;

// helper for points in float format, backed by an array
class GPoint {
    private float[] vals = new float[2];

    public GPoint(float x, float y) {
        vals[0] = x;
        vals[1] = y;
    }

    public void setX(float x) {
        vals[0] = x;
    }

    public void setY(float y) {
        vals[1] = y;
    }

    public float x() {
        return vals[0];
    }

    public float y() {
        return vals[1];
    }

    /**
     * Returns the backing array itself, so writes to it change the point.
     */
    public float[] asArray() {
        return vals;
    }
}
