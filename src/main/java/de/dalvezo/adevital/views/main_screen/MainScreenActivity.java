/*
 * Main screen activity. onCreate injects, binds views and hands them to the presenter, and the
 * lifecycle callbacks forward to the presenter, toolbar and Avi view. Intent extras carry a habit
 * uuid to open or to suggest; each is handled once on resume and then removed from the intent.
 * Scrolling the list past a 70dp total overlays Avi, touches over Avi are forwarded to it, and a
 * confirmed single tap on Avi outside list items asks the presenter to change state.
 */
package de.dalvezo.adevital.views.main_screen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BleAwareActivity;
import de.dalvezo.adevital.base.IView;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.HabitOfferService;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.avi.AviView;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;
import de.dalvezo.adevital.views.main_screen.toolbar.MainScreenToolbar;

import javax.inject.Inject;

public class MainScreenActivity extends BleAwareActivity implements IMainScreenView, MainScreenToolbar.MainToolbarListener, IView {


    @Bind(R.id.measurementsList)
    RecyclerView list;
    @Inject MainScreenPresenter presenter;
    @Bind(R.id.hint)
    TextView hint;
    @Bind(R.id.mainScreenToolbar)
    MainScreenToolbar toolbar;
    @Bind(R.id.aviView)
    AviView aviImageView;

    @Inject DbImpl db;
    @Inject Analytics analytics;

    private GestureDetector detector;
    /**
     * These keys tie the intent builders at the bottom to the two maybeHandle methods; changing
     * one side alone breaks the link.
     */
    private static final String EXTRA_HABIT_UUID_TO_DISPLAY = "extra_habit_uuid";
    private static final String EXTRA_HABIT_SUGGESTION_UUID = "extra_habit_suggestion_uuit";
    /**
     * Holds pixels despite the name: onCreate sets it from Utils.dpToPx(this, 70).
     */
    private int maxScrollDpUntilAviBecomesTransparent;

    /**
     * True once the system has restored saved state, so extras are not handled again after the
     * activity is recreated.
     */
    private boolean stateWasRestored;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Running sum of vertical scroll. It starts at 0 and survives pause and resume because the
        // same listener object is re-added. If the threshold is 140px (70dp at density 2),
        // scrolling 80px and then 70px brings the sum to 150 and applies the overlay; scrolling
        // back 20px brings it to 130 and removes it.
        private int overallScroll;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            overallScroll += dy;
            if (overallScroll >= maxScrollDpUntilAviBecomesTransparent) {
                aviImageView.applyTransparentOverlay();
            } else {
                aviImageView.removeTransparentOverlay();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_screen);
        maxScrollDpUntilAviBecomesTransparent = Utils.dpToPx(this, 70);
        // Injection must come before bind and takeView, because presenter is null until the
        // component fills it.
        createActivityComponent().inject(this);
        ButterKnife.bind(this);
        presenter.takeView(this);

        // The presenter gets the list only after ButterKnife has assigned it.
        presenter.setList(list);
        presenter.onCreate(savedInstanceState);
        toolbar.setListener(this);
        detector = new GestureDetector(this, new MyGestureListener());
        toolbar.onCreate();

        analytics.enter(R.string.screen_main);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent() in the following onResume sees the new
        // extras.
        setIntent(intent);
    }

    private void maybeHandleHabitReminder() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_HABIT_UUID_TO_DISPLAY) && !stateWasRestored) {
            final String uuid = intent.getStringExtra(EXTRA_HABIT_UUID_TO_DISPLAY);
            presenter.openHabitDialog(uuid);
            // Removing the extra and storing the intent again keeps the next resume from reopening
            // the same habit.
            intent.removeExtra(EXTRA_HABIT_UUID_TO_DISPLAY);
            setIntent(intent);
        }
    }

    private void maybeHandleHabitSuggestion() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_HABIT_SUGGESTION_UUID) && !stateWasRestored) {
            final String uuid = intent.getStringExtra(EXTRA_HABIT_SUGGESTION_UUID);
            presenter.showHabitOffer(uuid);
            intent.removeExtra(EXTRA_HABIT_SUGGESTION_UUID);
            setIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added on resume and removed on pause, so Avi's overlay only tracks scrolls while the
        // screen is visible.
        list.addOnScrollListener(scrollListener);
        presenter.onStart();
        HabitOfferService.start(this);
        toolbar.update();
        maybeHandleHabitReminder();
        maybeHandleHabitSuggestion();
        aviImageView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        list.removeOnScrollListener(scrollListener);
        presenter.onStop();
        aviImageView.onPause();
    }

    @Override
    protected void onDestroy() {
        analytics.leave(R.string.screen_main);
        toolbar.onDestroy();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void updateHint(String hintString, boolean show) {
        hint.setText(hintString);
        // INVISIBLE hides the hint but keeps its layout space.
        hint.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super saves the view hierarchy.
        presenter.onSaveState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnTouch(R.id.measurementsList)
    boolean onScrollViewContainerTouched(MotionEvent motionEvent) {
        return detector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event still reaches super. Avi receives the event only when it lands over Avi and
        // the toolbar's settings cannot take it; otherwise Avi is told the touch is gone.
        if (Utils.intersectsView(ev, aviImageView) && !toolbar.settingsCanConsumeEvent(ev)) {
            aviImageView.dispatchTouch(ev, true);
        } else {
            aviImageView.dispatchTouchGone();
        }

        return super.dispatchTouchEvent(ev);
    }

    private boolean listCanConsumeEvent(MotionEvent e) {
        return list.findChildViewUnder(e.getX(), e.getY()) != null;
    }

    @Override
    public void onHabitClicked(String uuid) {
        presenter.openHabitDialog(uuid);
        analytics.event(R.string.screen_main, R.string.event_main_habit_click);
    }

    @Override
    public void onSettingsClicked() {
        presenter.openSettings();
        analytics.event(R.string.screen_main, R.string.event_main_settings);
    }

    @Override
    public void onRemindersCounterClicked() {
        presenter.openRemindersSection();
    }

    @Override
    public void showNoHabitAvailableToSuggest() {
        Toast.makeText(this, R.string.habits_offer_cant_offer, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onStart and before onResume, so the flag is set before the
        // maybeHandle methods check it.
        stateWasRestored = true;
    }

    public static Intent intentForOpenAndShowHabit(Context context, String uuid) {
        Intent intent = new Intent(context, MainScreenActivity.class);
        // Intent.filterEquals compares actions but ignores extras, so intents with different
        // actions are never treated as equal.
        intent.setAction(String.valueOf(System.currentTimeMillis())); // rude way to provide unique action
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TASK removes the
        // activities already in that task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_HABIT_UUID_TO_DISPLAY, uuid);
        return intent;
    }

    public static Intent intentForOpenAndShowHabitSuggestion(Context context, String uuid) {
        Intent intent = new Intent(context, MainScreenActivity.class);
        intent.setAction(String.valueOf(System.currentTimeMillis())); // rude way to provide unique action
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_HABIT_SUGGESTION_UUID, uuid);
        return intent;
    }

    @Override
    public void showAviState(BaseState state) {
        aviImageView.showStateAnimated(state);
    }

    @Override
    public void showSHealthPermissionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("S-Health");
        // Not cancelable, so the user must press one of the two buttons, and the presenter always
        // gets a decision.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.updateSHealthPermissions();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.disableSHealth();
            }
        });
        builder.show();
    }

    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            boolean result = false;
            // A tap counts only when it lands on Avi and no list item lies under the point;
            // otherwise it returns false and the event goes on.
            if (Utils.intersectsView(e, aviImageView) && !listCanConsumeEvent(e)) {
                presenter.changeState();
                result = true;
            }
            return result;
        }
    }
}
