/*
 * Custom toolbar view that shows a horizontal list of habits, a settings button and a reminders
 * counter, and serves as the view of two presenters. Construction inflates the layout, binds
 * views, injects dependencies and hands itself to both presenters. update() then asks each
 * presenter to push data back through displayHabits, setRemindersIconVisible and
 * setRemindersCount. Taps on habits, settings and the counter go to one optional
 * MainToolbarListener. settingsCanConsumeEvent lets a caller check whether a touch falls on either
 * button.
 */
package de.dalvezo.adevital.views.main_screen.toolbar;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.R;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.shared.PredictableLinearLayoutMgr;
import de.dalvezo.adevital.widgets.RemindersCounterView;

import java.util.List;

import javax.inject.Inject;

public class MainScreenToolbar extends FrameLayout implements IHabitToolbar {

    @Bind(R.id.habitsList)
    RecyclerView container;

    @Inject
    HabitAdapter adapter;

    @Inject
    HabitToolbarPresenter presenter;

    @Bind(R.id.openSettings)
    View openSettings;

    @Inject
    RemindersToolbarPresenter remindersToolbarPresenter;

    @Bind(R.id.remindersCounter)
    RemindersCounterView remindersCounterView;

    /**
     * Optional: every forwarding path checks it for null, so taps before setListener are ignored.
     */
    private MainToolbarListener listener;

    public interface MainToolbarListener {
        void onHabitClicked(String habitId);
        void onRemindersCounterClicked();
        void onSettingsClicked();
    }

    public MainScreenToolbar(Context context) {
        super(context);
        init(context);
    }

    public MainScreenToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainScreenToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflation comes first so the ids bound on the next line exist inside this view.
        inflate(context, R.layout.view_main_toolbar, this);
        ButterKnife.bind(this);

        // The layout editor has no app component, so injection, presenter hookup and list setup
        // are skipped there, while views are still bound.
        if (isInEditMode()) return;

        // Fills the adapter and both presenters, which the lines below use, so this must run
        // before them.
        AdeApp.getAppComponent(context).inject(this);
        presenter.takeView(this);
        remindersToolbarPresenter.takeView(this);

        final PredictableLinearLayoutMgr layoutManager = new PredictableLinearLayoutMgr(context, LinearLayoutManager.HORIZONTAL, false);
        container.setLayoutManager(layoutManager);
        container.setAdapter(adapter);
        container.addItemDecoration(new HabitSpaceDecor());
        adapter.setClickListener(new HabitAdapter.OnHabitClick() {
            @Override
            public void onHabitClicked(String habitId) {
                if (listener != null)
                    listener.onHabitClicked(habitId);
            }
        });
    }

    /**
     * Only the habit presenter is registered with Events here; the reminders presenter is
     * refreshed only through update().
     */
    public void onCreate() {
        Events.register(presenter);
    }

    public void onDestroy() {
        Events.unregister(presenter);
    }

    public void update() {
        presenter.update();
        remindersToolbarPresenter.update();
    }

    public void setListener(MainToolbarListener listener) {
        this.listener = listener;
    }

    @Override
    public void displayHabits(List<HabitVM> items) {
        adapter.setItems(items);
    }

    @Override
    public void setRemindersIconVisible(boolean visible) {
        remindersCounterView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRemindersCount(int count) {
        remindersCounterView.setRemindersCount(count);
    }

    @OnClick(R.id.remindersCounter)
    void openRemindersSection() {
        if (listener != null) {
            listener.onRemindersCounterClicked();
        }
    }

    @OnClick(R.id.openSettings)
    void openSettings() {
        if (listener != null) {
            listener.onSettingsClicked();
        }
    }

    public boolean settingsCanConsumeEvent(MotionEvent e) {
        // A 2-pixel square around the touch point, so a touch on a button's edge still counts; a
        // touch at (100, 50) gives (99, 49) to (101, 51).
        RectF touchRect = new RectF(e.getX() - 1, e.getY() - 1, e.getX() + 1, e.getY() + 1);

        Rect visibleRect = new Rect();
        openSettings.getGlobalVisibleRect(visibleRect);
        // Copied into a RectF before visibleRect is reused, because the next getGlobalVisibleRect
        // call overwrites it.
        RectF aviRealRect = new RectF(visibleRect);

        remindersCounterView.getGlobalVisibleRect(visibleRect);
        RectF reminderRealRect = new RectF(visibleRect);

        return RectF.intersects(aviRealRect, touchRect) || RectF.intersects(reminderRealRect, touchRect);
    }
}
