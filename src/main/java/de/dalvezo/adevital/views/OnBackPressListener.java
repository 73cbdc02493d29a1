package de.dalvezo.adevital.views;

/**
 * Gets notified when the back button is pressed.
 */
public interface OnBackPressListener {

    /**
     * Called when the back button is pressed.
     */
    void onBackPress();
}
