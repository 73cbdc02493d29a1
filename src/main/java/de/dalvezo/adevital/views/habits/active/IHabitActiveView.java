package de.dalvezo.adevital.views.habits.active;

import android.support.annotation.Nullable;

import de.dalvezo.adevital.base.IView;

/**
 * View calls made by HabitActivePresenter. The progress texts are null for a fitness tip, which is
 * not tracked.
 */
public interface IHabitActiveView extends IView {

    void displayHabit(String title, String iconUrl, String textShort, String textLong);

    void displayProgress(@Nullable String today, @Nullable String goal, @Nullable String streak, int progress);

    void close();
}
