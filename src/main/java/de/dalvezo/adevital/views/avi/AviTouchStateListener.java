package de.dalvezo.adevital.views.avi;

/**
 * Want to be notified separately about single touch state?
 */
public interface AviTouchStateListener {
    /**
     * AviShaderView plays the touch sound here and stops it in onTouchBecameIdle.
     */
    void onTouchHappen();

    void onTouchBecameIdle();
}
