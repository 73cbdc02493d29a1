/*
 * Drives the actions menu on the main screen. initList fills the adapter with the actions to offer
 * and attaches it, with two decorations, to a RecyclerView. onClick turns a tapped action into an
 * analytics event followed by a navigation call. The bye action hands control back through the
 * optional MainScreenPresenter callback, which must be set with setCallback beforehand. detachList
 * undoes only the decorations.
 */
package de.dalvezo.adevital.views.main_screen.actions_state;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.shared.widgets.OnClickListener;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.main_screen.DividerDecoration;
import de.dalvezo.adevital.views.main_screen.MainScreenNavigator;
import de.dalvezo.adevital.views.main_screen.MainScreenPresenter;
import de.dalvezo.adevital.views.main_screen.PaddingDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActionsStatePresenter implements OnClickListener<ActionType> {

    private final ActionsStateAdapter adapter;
    private final DividerDecoration dividerDecoration;
    private final PaddingDecoration singleSpaceDecoration;
    private final MainScreenNavigator navigator;
    private final DbImpl db;
    private final Analytics analytics;
    final HabitSource habitSource;
    private
    @Nullable
    MainScreenPresenter callback;

    @Inject
    ActionsStatePresenter(ActionsStateAdapter adapter, MainScreenNavigator navigator, DbImpl db,
                          Analytics analytics, HabitSource habitSource) {
        this.adapter = adapter;
        this.navigator = navigator;
        this.db = db;
        this.analytics = analytics;
        this.habitSource = habitSource;

        dividerDecoration = new DividerDecoration();
        singleSpaceDecoration = new PaddingDecoration();
    }

    /**
     * The nap action is offered only when the database reports at least one tracker. The other
     * four actions always follow in a fixed order, so the list holds four or five rows.
     */
    public void initList(RecyclerView list) {
        final List<ActionType> data = new ArrayList<>();
        if (db.devices().hasAnyTracker()) {
            data.add(ActionType.NAP);
        }
        data.add(ActionType.HABIT);
        data.add(ActionType.PAIR);
        data.add(ActionType.SHOW_STATES);
        data.add(ActionType.NOTHING_BYE);
        adapter.setActionTypes(data);
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        adapter.setOnClickListener(this);
        // The same two decoration instances are kept in fields so that detachList can remove
        // exactly these.
        list.addItemDecoration(dividerDecoration);
        list.addItemDecoration(singleSpaceDecoration);
    }

    /**
     * Leaves the adapter and the layout manager attached; only the decorations added by initList
     * are removed.
     */
    public void detachList(RecyclerView list) {
        list.removeItemDecoration(singleSpaceDecoration);
        list.removeItemDecoration(dividerDecoration);
    }

    @Override
    public void onClick(ActionType source) {
        // Each case records an analytics event under the main screen before it navigates.
        switch (source) {
            case PAIR:
                analytics.event(R.string.screen_main, R.string.event_main_actions_menu_pair_device);
                navigator.navigateToPairing();
                break;

            case HABIT:
                analytics.event(R.string.screen_main, R.string.event_main_actions_menu_suggest_habit);
                // When no habit can be suggested, the user is sent to a screen saying so instead
                // of to the suggestion flow.
                if (habitSource.canSuggestHabit()) {
                    navigator.navigateToHabitSuggestion();
                } else {
                    navigator.navigateToCannotSuggestHabit();
                }
                break;

            case NAP:
                analytics.event(R.string.screen_main, R.string.event_main_actions_menu_nap);
                navigator.navigateToPowerNap();
                break;

            case SHOW_STATES:
                analytics.event(R.string.screen_main, R.string.event_main_actions_menu_vigo_story);
                navigator.showAviStates();
                break;

            case NOTHING_BYE:
                analytics.event(R.string.screen_main, R.string.event_main_actions_menu_bye);
                backToNormalState();
                break;

            default:
                break;
        }
    }

    /**
     * Without a callback, the bye action has no effect beyond its analytics event.
     */
    private void backToNormalState() {
        if (callback != null) {
            callback.changeState();
        }
    }

    public void setCallback(@Nullable MainScreenPresenter callback) {
        this.callback = callback;
    }

}
