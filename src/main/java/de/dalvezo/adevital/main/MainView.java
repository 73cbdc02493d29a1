/*
 * Screen operations MainPresenter drives: adapter setup, content or walkthrough state, scrolling
 * and the error dialog.
 */
package de.dalvezo.adevital.main;

import android.support.v7.widget.RecyclerView;

public interface MainView {
    void setAdapter(RecyclerView.Adapter adapter);

    void displayWalkthroughNeeded();

    void showContent();

    void scrollListByOnePositionDown();

    void displayErrorDialog();
}
