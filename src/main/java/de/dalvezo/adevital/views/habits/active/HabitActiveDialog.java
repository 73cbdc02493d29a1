/*
 * Dialog that shows one of the user's habits with its progress and passes the break, settings and
 * close buttons on to a HabitActivePresenter. show() stores the uuid in the fragment arguments.
 * onViewCreated injects the presenter and analytics, attaches this dialog as the presenter's view
 * and asks it to present that uuid. The presenter then calls back displayHabit, displayProgress or
 * close. Injection must come before takeView, because presenter stays null until then.
 */
package de.dalvezo.adevital.views.habits.active;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseDialogFragment;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.utils.ImageLoader;

import javax.inject.Inject;

/**
 * Shows the user's habit with the given uuid and its progress.
 */
public class HabitActiveDialog extends BaseDialogFragment implements IHabitActiveView {

    private static final String TAG = "HabitActiveDialog";
    /**
     * Bundle key under which show() stores the uuid and onViewCreated reads it back, so both sides
     * must use the same key.
     */
    private static final String ARG_UUID = "uuid";

    @Inject
    HabitActivePresenter presenter;
    @Inject
    Analytics analytics;

    @Bind(R.id.habitIcon)
    ImageView icon;
    @Bind(R.id.habitTitle)
    TextView title;
    @Bind(R.id.habitTextShort)
    TextView textShort;
    @Bind(R.id.habitTextLong)
    TextView textLong;
    @Bind(R.id.habitToday)
    TextView today;
    @Bind(R.id.habitGoal)
    TextView goal;
    @Bind(R.id.habitStreak)
    TextView streak;
    @Bind(R.id.habitProgress)
    ProgressBar progress;

    /**
     * The uuid travels in the arguments rather than a constructor parameter, because the framework
     * keeps arguments when it recreates the fragment. TAG names the fragment in the manager.
     */
    public static void show(String uuid, FragmentManager fm) {
        HabitActiveDialog dialog = new HabitActiveDialog();
        Bundle args = new Bundle();
        args.putString(ARG_UUID, uuid);
        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_habit_active;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the next two lines, since the presenter field is only set by this
        // injection.
        createDialogFragmentComponent().inject(this);
        presenter.takeView(this);
        // If the arguments lack the uuid, getString returns null and that null is what the
        // presenter receives.
        presenter.present(getArguments().getString(ARG_UUID));
    }

    @Override
    public void displayHabit(String titleText, String iconUrl, String shortText, String longText) {
        title.setText(titleText);
        textShort.setText(shortText);
        textLong.setText(longText);
        ImageLoader.loadHabitIcon(iconUrl, icon);
    }

    @Override
    public void displayProgress(@Nullable String todayText, @Nullable String goalText, @Nullable String streakText, int progressPercent) {
        show(today, todayText);
        show(goal, goalText);
        show(streak, streakText);
        // The bar follows todayText only. For a fitness tip the presenter passes null for every
        // text, so the bar hides along with them. Otherwise todayText is always a string, so the
        // bar shows.
        progress.setVisibility(todayText == null ? View.GONE : View.VISIBLE);
        progress.setProgress(progressPercent);
    }

    /**
     * A null text hides the row instead of showing it empty. setText(null) still runs, so any
     * earlier value is cleared.
     */
    private static void show(TextView view, @Nullable String text) {
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    @Override
    public void close() {
        // dismissAllowingStateLoss avoids the exception that plain dismiss() throws when it is
        // called after the host activity has saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.breakHabit)
    void breakHabit() {
        // The analytics event is sent first. presenter.breakHabit then stores the change and
        // closes this dialog.
        analytics.event(R.string.screen_habits, R.string.event_habits_break);
        presenter.breakHabit();
    }

    @OnClick(R.id.habitSettings)
    void openSettings() {
        analytics.event(R.string.screen_habits, R.string.event_habits_settings);
        presenter.openSettings();
    }

    @OnClick(R.id.close)
    void onCloseClicked() {
        // Uses the same close path the presenter uses.
        close();
    }
}
