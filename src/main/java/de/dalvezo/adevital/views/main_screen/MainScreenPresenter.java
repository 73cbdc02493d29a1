/*
 * Drives the main screen. It swaps one shared RecyclerView between the regular-state and actions
 * presenters according to isRegularState. It cycles the received avi states on a 7-second Handler
 * loop with transition sounds and state texts, and it answers event-bus events for habit offers,
 * suggestion requests and new avi states. setList must come before onCreate, because onCreate
 * already binds the list; onStart registers for events and starts the loop, onStop undoes both,
 * and onSaveState with onCreate carries isRegularState across recreation.
 */
package de.dalvezo.adevital.views.main_screen;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.Utils;
import de.dalvezo.adevital.base.BasePresenter;
import de.dalvezo.adevital.dao.ServerHabit;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.events.CurrentAviStatesEvent;
import de.dalvezo.adevital.events.Events;
import de.dalvezo.adevital.events.HabitOfferEvent;
import de.dalvezo.adevital.events.RequestToSuggestHabit;
import de.dalvezo.adevital.fit.SHealthPermissionsInteractor;
import de.dalvezo.adevital.service.AviStatesAnalyzerService;
import de.dalvezo.adevital.service.NotificationManagerWrapper;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.avi.appearance.states.BaseState;
import de.dalvezo.adevital.views.habits.active.HabitActiveDialog;
import de.dalvezo.adevital.views.habits.offer.HabitOfferDialog;
import de.dalvezo.adevital.views.main_screen.actions_state.ActionsStatePresenter;
import de.dalvezo.adevital.views.main_screen.regular_state.RegularStatePresenter;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;
import rx.functions.Action1;

public class MainScreenPresenter extends BasePresenter<IMainScreenView> {
  /**
   * Delay before the first avi state after onStart, and between every later state.
   */
  private static final long AVI_TRANSITION_ANIM_MS = 7000;
  private final MainScreenNavigator navigator;
  private final DbImpl dbApi;
  private final Context context;
  private final RegularStatePresenter regularStatePresenter;
  private final ActionsStatePresenter actionsPresenter;
  private final Resources resources;
  private final FragmentManager fm;
  private final HabitSource habitSource;
  private final SoundManager soundManager;
  private final NotificationManagerWrapper nm;
  private final Analytics analytics;
  private final AviInteractionProvider aviInteractionProvider;
  private final SHealthPermissionsInteractor sHealthPermissionsInteractor;
  private List<BaseState> aviStates = new ArrayList<>();
  private Handler handler = new Handler();
  /**
   * The same instance is reused on every onStart, so its index and sound flag carry over across
   * onStop and onStart.
   */
  private ChangeRunnable changeRunnable = new ChangeRunnable();
  private RecyclerView list;
  /**
   * The previously shown avi state, used as the starting point of the transition sound; null until
   * the first tick.
   */
  @Nullable
  private BaseState lastSetState;
  @State boolean isRegularState;

  @Inject
  public MainScreenPresenter(MainScreenNavigator navigator, DbImpl dbApi,
      Context context, RegularStatePresenter regularStatePresenter,
      ActionsStatePresenter actionsPresenter, Resources resources, FragmentManager fm,
      HabitSource habitSource, SoundManager soundManager, NotificationManagerWrapper nm,
      Analytics analytics, AviInteractionProvider aviInteractionProvider,
      SHealthPermissionsInteractor sHealthPermissionsInteractor) {
    this.navigator = navigator;
    this.dbApi = dbApi;
    this.context = context;
    this.regularStatePresenter = regularStatePresenter;
    this.actionsPresenter = actionsPresenter;
    this.resources = resources;
    this.fm = fm;
    this.habitSource = habitSource;
    this.soundManager = soundManager;
    this.nm = nm;
    this.analytics = analytics;
    this.aviInteractionProvider = aviInteractionProvider;
    this.sHealthPermissionsInteractor = sHealthPermissionsInteractor;
    // Makes this presenter the callback of the actions presenter.
    actionsPresenter.setCallback(this);
  }

  public void changeState() {
    isRegularState = !isRegularState;
    displayCurrent();
  }

  public void setList(RecyclerView list) {
    this.list = list;
  }

  /**
   * A true isRegularState with a signed-in user shows the actions list and a personalised hint;
   * every other case shows the regular-state list. Without a user both flag values therefore look
   * the same, though changeState still flips the flag.
   */
  void displayCurrent() {
    if (isRegularState && dbApi.getCurrentUser() != null) {
      analytics.event(R.string.screen_main, R.string.event_main_show_actions_menu);
      getView().updateHint(
          resources.getString(R.string.what_can_i_do_format, dbApi.getCurrentUser().getName()),
          true);
      internallyChangeToActionsView();
    } else {
      getView().updateHint(resources.getString(R.string.hey_handsome), false);
      internallyChangeToMainView();
    }
  }

  public void onDestroy() {
    regularStatePresenter.onDestroy();
    sHealthPermissionsInteractor.onDestroy();
  }

  /**
   * Detaching the outgoing presenter before initialising the incoming one leaves only one of them
   * bound to the list.
   */
  private void internallyChangeToActionsView() {
    regularStatePresenter.detachList(list);
    actionsPresenter.initList(list);
  }

  private void internallyChangeToMainView() {
    actionsPresenter.detachList(list);
    regularStatePresenter.initList(list);
  }

  public void openSettings() {
    this.navigator.navigateToSettings();
  }

  public void openRemindersSection() {
    this.navigator.navigateToReminders();
  }

  void onSaveState(Bundle state) {
    Icepick.saveInstanceState(this, state);
  }

  /**
   * Restoring before displayCurrent lets the saved flag choose which list appears first.
   */
  void onCreate(@Nullable Bundle state) {
    if (state != null) {
      Icepick.restoreInstanceState(this, state);
    }
    displayCurrent();
    regularStatePresenter.onCreate();
    sHealthPermissionsInteractor.onCreate();
  }

  void updateSHealthPermissions() {
    sHealthPermissionsInteractor.showPermissionsDialog(new Action1<Boolean>() {
      @Override
      public void call(Boolean result) {
        // Only a false result reopens the view's permissions dialog; a true result does nothing
        // here.
        if (!result) {
          getView().showSHealthPermissionsDialog();
        }
      }
    });
  }

  void disableSHealth() {
    sHealthPermissionsInteractor.disableSHealth();
  }

  void onStart() {
    Events.register(regularStatePresenter);
    Events.register(this);
    this.regularStatePresenter.onStart();
    handler.postDelayed(changeRunnable, AVI_TRANSITION_ANIM_MS);
    AviStatesAnalyzerService.schedule(context);
    sHealthPermissionsInteractor.checkShowDialog(new Action0() {
      @Override
      public void call() {
        getView().showSHealthPermissionsDialog();
      }
    });
  }

  void onStop() {
    Events.unregister(regularStatePresenter);
    Events.unregister(this);
    handler.removeCallbacks(changeRunnable);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHabitOffer(HabitOfferEvent event) {
    // Clears all notifications before the offer dialog opens.
    nm.cancelAll();
    HabitOfferDialog.show(event.offer.getGuid(), fm);
  }

  public void showHabitOffer(String uuid) {
    HabitOfferDialog.show(uuid, fm);
  }

  /**
   * No thread mode is given, so EventBus delivers this on the posting thread, not necessarily the
   * main thread.
   */
  @Subscribe
  public void onRequestToSuggestHabit(RequestToSuggestHabit requestToSuggestHabit) {
    ServerHabit serverHabit = habitSource.offerNextHabit(System.currentTimeMillis());
    // When there is no habit to offer, the view is told so; otherwise the habit goes out as an
    // offer event.
    if (serverHabit == null) {
      getView().showNoHabitAvailableToSuggest();
    } else {
      Events.sendHabitOffer(serverHabit);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNewAviStatesArrived(CurrentAviStatesEvent event) {
    // An identical list is ignored, so re-sending the same states plays no sound. idx is not reset
    // on a change: with idx 5 and three new states, the next tick shows index 2.
    if (!Utils.areListsEqual(aviStates, event.aviStates)) {
      aviStates.clear();
      aviStates.addAll(event.aviStates);
      changeRunnable.playSound = true;
    }
  }

  public void openHabitDialog(String uuid) {
    HabitActiveDialog.show(uuid, fm);
  }

  // Cycles through the current avi states, showing the next one on every tick.
  private class ChangeRunnable implements Runnable {
    int idx = 0;
    boolean playSound = true;

    @Override
    public void run() {
      // An empty list skips drawing but still reschedules, so the loop keeps checking until states
      // arrive or onStop removes it.
      if (!aviStates.isEmpty()) {
        BaseState state = aviStates.get(idx % aviStates.size());
        int stateDescription;
        getView().showAviState(state);
        // On the very first tick the transition sound goes from the state to itself.
        if (MainScreenPresenter.this.lastSetState == null) {
          MainScreenPresenter.this.lastSetState = state;
        }
        // Sound plays only on the first tick and on the first tick after a changed list arrives.
        if (playSound) {
          soundManager.playTransition(lastSetState, state);
          playSound = false;
        }
        lastSetState = state;
        stateDescription = state.getStateDescription();
        // A description of 0 is not used as a text resource; instead a welcome line with the
        // user's name is set, or nothing is set when there is no user.
        if (stateDescription == 0) {
          if (dbApi.getCurrentUser() != null) {
            aviInteractionProvider.setAviStateText(R.string.avi_interaction_welcome,
                dbApi.getCurrentUser().getName());
          }
        } else {
          aviInteractionProvider.setAviStateText(stateDescription);
        }
        idx++;
      }
      // Rescheduling itself keeps the loop running every 7 seconds until onStop removes the
      // callback.
      handler.postDelayed(this, AVI_TRANSITION_ANIM_MS);
    }
  }
}
