/*
 * Presenter for the main wearable screen. take attaches a view, installs the adapter and click
 * listeners, and subscribes to the interactor's DataFrame stream on an IO thread, with frames
 * delivered on the main thread. Each frame rebuilds the adapter's sections and is kept as
 * currentData for the detail screens. A 5000 ms handler timeout shows the error dialog if no frame
 * arrives in time. onDestroy cancels the timeout, unsubscribes and detaches the view.
 */
package de.dalvezo.adevital.main;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.wearable.activity.WearableActivity;

import de.dalvezo.adevital.habit.HabitDetailsActivity;
import de.dalvezo.adevital.section.SectionDetailsActivity;
import de.dalvezo.adevital.shared.DataFrame;
import de.dalvezo.adevital.shared.entity.ActivityEntity;
import de.dalvezo.adevital.shared.entity.BpmEntity;
import de.dalvezo.adevital.shared.entity.HabitList;
import de.dalvezo.adevital.shared.entity.HeartRateEntity;
import de.dalvezo.adevital.shared.entity.SleepEntity;
import de.dalvezo.adevital.shared.entity.WeightEntity;
import de.dalvezo.adevital.shared.widgets.OnClickListener;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter {
    private final WearableActivity activity;
    private final MainInteractor interactor;
    private final MainAdapter adapter;
    /**
     * Replaced on every update; destroy both unsubscribes it and clears its presenter reference,
     * so a stale subscriber can't write into the adapter.
     */
    ModelsSubscriber subscriber;
    /**
     * Handler() binds to the Looper of the constructing thread, so the timeout runnable runs on
     * that thread (the main thread when built by the activity).
     */
    private final Handler handler = new Handler();
    @Nullable
    private MainView view;
    /**
     * Stays null until the first frame, so taps before then are ignored by both navigate methods.
     */
    @Nullable
    private DataFrame currentData;
    /**
     * Runs only if no frame cancelled it within the delay; the null check covers a view that has
     * already been detached.
     */
    private Runnable tooLongWaitingRunnable = new Runnable() {
        @Override
        public void run() {
            if (view != null)
                view.displayErrorDialog();
        }
    };

    @Inject
    public MainPresenter(WearableActivity activity, MainInteractor interactor, MainAdapter adapter) {
        this.activity = activity;
        this.interactor = interactor;
        this.adapter = adapter;
    }

    /**
     * The adapter is set before update so frames have a list to fill. Because frames are posted to
     * the main thread, onNext can't run before the listeners below are registered. Calling take
     * again, as the dialog's retry does, restarts the subscription and the timeout.
     */
    public void take(MainView view) {
        this.view = view;
        view.setAdapter(adapter);
        update();
        adapter.setItemClickListener(new OnClickListener<SectionModel>() {
            @Override
            public void onClick(SectionModel source) {
                navigateTo(source);
            }
        });
        adapter.setHabitEntityOnClickListener(new OnClickListener<Integer>() {
            @Override
            public void onClick(Integer source) {
                navigateToHabit(source);
            }
        });
    }

    /**
     * The position comes from the holder's adapter position at click time.
     */
    private void navigateToHabit(Integer position) {
        if (position != null && currentData != null) {
            HabitDetailsActivity.startFor(activity, position, currentData);
        }
    }

    /**
     * No-data sections are built with clickable false, so tapping them does nothing; the habit
     * section is always clickable.
     */
    private void navigateTo(SectionModel section) {
        if (section != null && section.clickable && currentData != null) {
            SectionDetailsActivity.startFor(activity, section.type, currentData);
        }
    }

    /**
     * The old timeout and subscriber are dropped first, so at most one subscription and one
     * pending timeout exist at a time.
     */
    private void update() {
        cancelTimeout();
        if (subscriber != null) {
            subscriber.destroy();
        }
        subscriber = new ModelsSubscriber(this);
        // Work runs on the IO scheduler, but onNext touches the adapter and view, so it is
        // observed on the main thread.
        interactor.observe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // onNext runs later on the main thread, so its cancelTimeout always finds this post.
        startTimeout();
    }

    public void onDestroy() {
        cancelTimeout();
        if (subscriber != null) {
            subscriber.destroy();
        }
        interactor.destroy();
        // Clearing the listeners drops the adapter's references back to this presenter.
        adapter.setItemClickListener(null);
        adapter.setHabitEntityOnClickListener(null);
        view = null;
    }

    private void cancelTimeout() {
        handler.removeCallbacks(tooLongWaitingRunnable);
    }

    private void startTimeout() {
        handler.postDelayed(tooLongWaitingRunnable, 5000);
    }

    private void scrollListByOnePositionDown() {
        if (view != null) {
            view.scrollListByOnePositionDown();
        }
    }


    /**
     * Static, with an explicit presenter field, so destroy can cut the link that an inner class
     * would keep implicitly.
     */
    private static class ModelsSubscriber extends Subscriber<DataFrame> {
        private MainPresenter presenter;

        public ModelsSubscriber(MainPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            // no-op
        }

        /**
         * Errors don't cancel the timeout, so after an error the dialog still appears when the
         * 5000 ms run out.
         */
        @Override
        public void onError(Throwable e) {
            // no-op
        }

        @Override
        public void onNext(DataFrame model) {
            // Null after destroy, so a frame already queued on the main thread is dropped.
            if (presenter == null) {
                return;
            }
            // The timeout is not restarted here; later gaps between frames never raise the dialog.
            presenter.cancelTimeout();
            // Stored even when the walkthrough hasn't been passed.
            presenter.currentData = model;

            String noDataText = model.getNoDataText();

            // Each frame replaces the sections of the one before. They are appended in a fixed
            // order: habits, activity, heart rate, sleep, weight, blood pressure. A null entity
            // adds no section.
            if (model.isWalkthroughPassed()) {
                presenter.adapter.clear();

                HabitList habitList = model.getHabitList();
                // With an empty habit list, activity becomes the first section.
                if (!habitList.isEmpty()) {
                    presenter.adapter.add(SectionModel.createHabitSection(habitList));
                }
                ActivityEntity ae = model.getActivityEntity();
                // With no data, the text becomes noDataText and clickable is false, so navigateTo
                // ignores the row.
                if (ae != null)
                    presenter.adapter.add(new SectionModel(SectionModel.SECTION_ACTIVITY, ae.timestamp,
                            ae.isNoData() ? noDataText : ae.steps, !ae.isNoData()));

                HeartRateEntity hr = model.getHeartRateEntity();
                if (hr != null)
                    presenter.adapter.add(new SectionModel(SectionModel.SECTION_HEART_RATE, hr.timestamp,
                            hr.isNoData() ? noDataText : hr.heartRate, !hr.isNoData()));

                SleepEntity se = model.getSleepEntity();
                // Sleep shows its time range where the other sections show a timestamp.
                if (se != null)
                    presenter.adapter.add(new SectionModel(SectionModel.SECTION_SLEEP, se.timeRange,
                            se.isNoData() ? noDataText : se.totalSleepDuration, !se.isNoData()));

                WeightEntity we = model.getWeightEntity();
                if (we != null)
                    presenter.adapter.add(new SectionModel(SectionModel.SECTION_WEIGHT, we.timestamp,
                            we.isNoData() ? noDataText : we.weight, !we.isNoData()));

                BpmEntity be = model.getBpmEntity();
                if (be != null)
                    presenter.adapter.add(new SectionModel(SectionModel.SECTION_BPM, be.timestamp,
                            be.isNoData() ? noDataText : be.pressure, !be.isNoData()));
                if (presenter.view != null) {
                    presenter.view.showContent();
                }
                // For example, habits plus activity gives 2 items, so the list scrolls to index 1,
                // the activity row; with a single item it stays put.
                if (presenter.adapter.getItemCount() > 1) {
                    presenter.scrollListByOnePositionDown();
                }

            } else {
                // The adapter isn't cleared here; the view hides the list instead.
                if (presenter.view != null) {
                    presenter.view.displayWalkthroughNeeded();
                }
            }
        }

        public void destroy() {
            unsubscribe();
            presenter = null;
        }
    }

}
