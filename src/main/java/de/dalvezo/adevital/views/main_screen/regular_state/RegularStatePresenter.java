/*
 * Drives the main screen's measurement list by holding one data-loading interactor for each of
 * five sections, keyed by screen. On each start it rebuilds the list's skeleton of loading
 * placeholders and pairing banners. It then reloads every interactor on the IO scheduler and hands
 * each result to the adapter on the main thread. Taps, banner clicks and dialog answers from the
 * adapter are logged to analytics and routed to the navigator, and a section-change event reloads
 * only that section. The adapter and touch helper exist only after injectAdapter runs, so
 * construction and member injection must come before onCreate, onStart or initList.
 */
package de.dalvezo.adevital.views.main_screen.regular_state;

import android.support.v7.widget.RecyclerView;

import de.dalvezo.adevital.R;
import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.base.BaseSubscriber;
import de.dalvezo.adevital.dao.UserRecord;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.events.SectionChangedEvent;
import de.dalvezo.adevital.shared.PredictableLinearLayoutMgr;
import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.main_screen.AviInteractionProvider;
import de.dalvezo.adevital.views.main_screen.MainScreenDividerDecoration;
import de.dalvezo.adevital.views.main_screen.MainScreenNavigator;
import de.dalvezo.adevital.views.main_screen.PaddingDecoration;
import de.dalvezo.adevital.views.main_screen.models.AviDialogModel;
import de.dalvezo.adevital.views.main_screen.models.AviDialogType;
import de.dalvezo.adevital.views.main_screen.models.MainScreenBpmModel;
import de.dalvezo.adevital.views.main_screen.models.MainScreenHeartRateModel;
import de.dalvezo.adevital.views.main_screen.models.MainScreenSleepModel;
import de.dalvezo.adevital.views.main_screen.models.MainScreenTrackerModel;
import de.dalvezo.adevital.views.main_screen.models.MainScreenViewModel;
import de.dalvezo.adevital.views.main_screen.models.MainScreenWeightModel;
import de.dalvezo.adevital.views.main_screen.models.PairingInvitationModel;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.DataSubscriber;
import de.dalvezo.adevital.views.main_screen.regular_state.presenters.MainItemInteractor;
import de.dalvezo.adevital.views.main_screen.touch.CustomItemTouchHelper;
import de.dalvezo.adevital.views.main_screen.touch.SimpleItemTouchHelperCallback;
import de.dalvezo.adevital.views.main_screen.viewholders.AssociatedScreen;
import de.dalvezo.adevital.views.sections.models.Section;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegularStatePresenter
		implements MeasurementsAdapter.PresenterCallbacks, MainScreenPresenterCallback {

	private final MainScreenNavigator navigator;
	private final BaseActivity activity;
	private final PaddingDecoration singleSpaceAtTheBeginningDecor;
	private final MainScreenDividerDecoration dividerDecoration;
	private final Analytics analytics;
	private final AviInteractionProvider aviInteractor;
	private final DbImpl dbApi;

	/**
	 * The live DataSubscriber for each interactor; refresh replaces the entry and
	 * destroyInteractorSubscriptions destroys the old one.
	 */
	private HashMap<MainItemInteractor, DataSubscriber<MainScreenViewModel>> subscribers =
			new HashMap<>();
	/**
	 * The live load subscription for each interactor, kept so a reload or onDestroy can cancel it.
	 */
	private HashMap<MainItemInteractor, Subscription> subscriptions = new HashMap<>();
	/**
	 * Filled with five entries in the constructor; onStart reloads all values, and update looks
	 * one up by the event's screen.
	 */
	private HashMap<AssociatedScreen, MainItemInteractor> interactors = new HashMap<>();
	/**
	 * Null between construction and injectAdapter, so any method that touches the list needs
	 * member injection done first.
	 */
	private MeasurementsAdapter adapter;
	private CustomItemTouchHelper touchHelper;
	private final UserPreferences preferences;

	/**
	 * A single subscriber that appends each dialog model from the Avi stream to the list; it is
	 * subscribed in onCreate and unsubscribed in onDestroy.
	 */
	private Subscriber<AviDialogModel> aviInteractionSubscription =
			new BaseSubscriber<AviDialogModel>() {
				@Override
				public void onNext(AviDialogModel model) {
					adapter.add(model);
				}
			};

	@Inject
	public RegularStatePresenter(DbImpl dbApi, MainScreenNavigator navigator, BaseActivity activity,
								 UserPreferences preferences,
								 @Named("trackerInteractor") MainItemInteractor trackerInteractor,
								 @Named("bpmInteractor") MainItemInteractor bpmInteractor,
								 @Named("weightInteractor") MainItemInteractor weightInteractor,
								 @Named("sleepInteractor") MainItemInteractor sleepInteractor,
								 @Named("heartRateInteractor") MainItemInteractor heartRateInteractor,
								 AviInteractionProvider aviInteractor,
								 Analytics analytics) {
		this.navigator = navigator;
		this.preferences = preferences;
		this.activity = activity;
		this.dbApi = dbApi;
		this.aviInteractor = aviInteractor;
		this.analytics = analytics;

		interactors.put(AssociatedScreen.ACTIVITY_SECTION, trackerInteractor);
		interactors.put(AssociatedScreen.BLOOD_PRESSURE_SECTION, bpmInteractor);
		interactors.put(AssociatedScreen.WEIGHT_SECTION, weightInteractor);
		interactors.put(AssociatedScreen.SLEEP_SECTION, sleepInteractor);
		interactors.put(AssociatedScreen.HEART_RATE_SECTION, heartRateInteractor);

		singleSpaceAtTheBeginningDecor = new PaddingDecoration();
		dividerDecoration = new MainScreenDividerDecoration();
	}

	/**
	 * Runs after the constructor through member injection and registers this presenter for adapter
	 * events. The touch callback shares the same divider decoration that initList adds to the
	 * list.
	 */
	@Inject
	void injectAdapter(MeasurementsAdapter adapter) {
		this.adapter = adapter;
		adapter.registerCallbacks(this);
		final CustomItemTouchHelper.Callback callback =
				new SimpleItemTouchHelperCallback(adapter, dividerDecoration);
		touchHelper = new CustomItemTouchHelper(callback);
	}


	/**
	 * Turns off the preference flag for the dismissed banner; any other type changes no flag but
	 * is still logged. The current user record is read before the switch and stored afterwards.
	 */
	@Override
	public void forgetPairingInvitation(MainScreenViewModel.Type model) {
		UserRecord record = dbApi.getCurrentUser();
		switch (model) {
			case BANNER_SCALE:
				preferences.setShowPairScalesInvitation(false);
				break;
			case BANNER_BPM:
				preferences.setShowPairBpmInvitation(false);
				break;
			case BANNER_TRACKER:
				preferences.setShowPairTrackerInvitation(false);
				break;
		}

		analytics.event(R.string.screen_main, R.string.event_main_dismiss_banner, model.toString());
		dbApi.storeUserRecord(record);
	}

	/**
	 * Results are observed on the main thread because adapter.add changes the list.
	 */
	public void onCreate() {
		aviInteractor.listenToAvi()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aviInteractionSubscription);
	}

	/**
	 * The skeleton is rebuilt first, so loading placeholders are in place before any loaded data
	 * arrives. Each refresh cancels that section's previous load.
	 */
	public void onStart() {
		maybeRebuildScreenStructure();
		for (MainItemInteractor i : interactors.values()) {
			refresh(i);
		}
	}

	/**
	 * Adds loading items for the active sections, removes the inactive ones
	 * and updates the pairing invitations.
	 */
	private void maybeRebuildScreenStructure() {
		// The tracker placeholder is added on every start, while the other four sections depend on
		// isSectionActive.
		adapter.add(MainScreenTrackerModel.loading());
		if (dbApi.isSectionActive(AssociatedScreen.BLOOD_PRESSURE_SECTION)) {
			adapter.add(MainScreenBpmModel.loading());
		} else {
			adapter.remove(MainScreenViewModel.Type.BPM_SECTION);
		}
		if (dbApi.isSectionActive(AssociatedScreen.SLEEP_SECTION)) {
			adapter.add(MainScreenSleepModel.loading());
		} else {
			adapter.remove(MainScreenViewModel.Type.SLEEP_SECTION);
		}
		if (dbApi.isSectionActive(AssociatedScreen.HEART_RATE_SECTION)) {
			adapter.add(MainScreenHeartRateModel.loading());
		} else {
			adapter.remove(MainScreenViewModel.Type.HEART_RATE_SECTION);
		}
		if (dbApi.isSectionActive(AssociatedScreen.WEIGHT_SECTION)) {
			adapter.add(MainScreenWeightModel.loading());
		} else {
			adapter.remove(MainScreenViewModel.Type.WEIGHT_SECTION);
		}
		updatePairingInvitations();
	}

	/**
	 * A banner is shown only when its preference flag is on and the matching device is missing.
	 * For example, with the BPM flag on and a BPM already paired, BANNER_BPM is removed.
	 */
	private void updatePairingInvitations() {
		if (preferences.getShowPairBpmInvitation() && !dbApi.devices().hasUserBpm()) {
			adapter.add(PairingInvitationModel.createBpmInvitation());
		} else {
			adapter.remove(MainScreenViewModel.Type.BANNER_BPM);
		}
		if (preferences.getShowPairScalesInvitation() && !dbApi.devices().hasUserScales()) {
			adapter.add(PairingInvitationModel.createScalesInvitation());
		} else {
			adapter.remove(MainScreenViewModel.Type.BANNER_SCALE);
		}
		if (preferences.getShowPairTrackerInvitation() && !dbApi.devices().hasAnyTracker()) {
			adapter.add(PairingInvitationModel.createTrackerPairingInvitation());
		} else {
			adapter.remove(MainScreenViewModel.Type.BANNER_TRACKER);
		}
	}

	public void initList(RecyclerView recyclerView) {
		recyclerView.setLayoutManager(
				new PredictableLinearLayoutMgr(activity, 1, false));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(singleSpaceAtTheBeginningDecor);
		recyclerView.addItemDecoration(dividerDecoration);
		// Change animations run for 500 ms.
		recyclerView.getItemAnimator().setChangeDuration(500);
		touchHelper.attachToRecyclerView(recyclerView);
	}

	/**
	 * Undoes initList's decorations and touch handling, but the layout manager and adapter stay
	 * set on the list.
	 */
	public void detachList(RecyclerView list) {
		touchHelper.detachFromRecyclerView(list);
		list.removeItemDecoration(dividerDecoration);
		list.removeItemDecoration(singleSpaceAtTheBeginningDecor);
	}

	@Override
	public void onInvitationClicked(MainScreenViewModel.Type bannerType) {
		analytics.event(R.string.screen_main, R.string.event_main_click_banner, bannerType.toString());
		navigator.navigateToPairingLanding(bannerType);
	}

	/**
	 * EventBus calls this once the presenter is registered with a bus.
	 */
	@Subscribe
	public void onSectionChangedEvent(SectionChangedEvent event) {
		update(event);
	}

	/**
	 * Clearing the callbacks stops the adapter from calling back into a destroyed presenter. Every
	 * interactor's subscription is then cancelled and its subscriber destroyed.
	 */
	public void onDestroy() {
		adapter.registerCallbacks(null);
		aviInteractionSubscription.unsubscribe();
		aviInteractor.destroy();
		for (MainItemInteractor i : interactors.values()) {
			destroyInteractorSubscriptions(i);
		}
	}

	@Override
	public void onBpmManualInputRequested() {
		analytics.event(R.string.screen_main, R.string.event_main_manual_bpm_input);
		navigator.navigateToManualBpmInput();
	}

	@Override
	public void onAlarmSetRequested() {
		analytics.event(R.string.screen_main, R.string.event_main_set_alarm);
		navigator.navigateToViewAlarms();
	}

	@Override
	public void onWeightManualInputRequested() {
		analytics.event(R.string.screen_main, R.string.event_main_manual_weight_input);
		navigator.navigateToManualWeightInput();
	}

	/**
	 * The answer is logged as YES or NO and always forwarded to the Avi interactor. Only a
	 * positive NEED_PAIRING answer also navigates, to pairing.
	 */
	@Override
	public void onAviDialogInteraction(AviDialogType questionType, boolean isPositive) {
		analytics.event(R.string.screen_main, R.string.event_main_vigo_question,
				questionType.toString(), isPositive ? "YES" : "NO");
		aviInteractor.onAviInteraction(questionType, isPositive);
		switch (questionType) {
			case NEED_PAIRING:
				if (isPositive) {
					navigator.navigateToPairing();
				}
		}
	}

	@Override
	public void onSectionClicked(Section section) {
		analytics.event(R.string.screen_main, R.string.event_main_open_section, section.toString());
		navigator.navigateToSection(section);
	}

	/**
	 * Reloads only the section named by the event rather than the whole screen.
	 */
	private void update(SectionChangedEvent event) {
		refresh(interactors.get(event.screen));
	}

	/**
	 * The null checks cover an interactor that has not been refreshed yet, as on the first
	 * onStart.
	 */
	private void destroyInteractorSubscriptions(MainItemInteractor interactor) {
		Subscription subscription = subscriptions.get(interactor);
		if (subscription != null) {
			subscription.unsubscribe();
		}
		DataSubscriber<MainScreenViewModel> subscriber = subscribers.get(interactor);
		if (subscriber != null) {
			subscriber.destroy();
		}
	}

	/**
	 * The previous load is cancelled first, so two loads for the same section cannot both write
	 * into the list. Data loads on the IO scheduler and is delivered on the main thread. The
	 * subscriber is given this presenter and passes each result on through onReceivedData.
	 */
	private void refresh(MainItemInteractor interactor) {
		destroyInteractorSubscriptions(interactor);
		DataSubscriber<MainScreenViewModel> subscriber =
				new DataSubscriber<>(this);

		final Subscription subscription = interactor.loadData()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
		// Both maps overwrite the entry for this interactor, so each holds at most one live
		// subscription or subscriber per section.
		subscriptions.put(interactor, subscription);
		subscribers.put(interactor, subscriber);
	}

	@Override
	public void onReceivedData(MainScreenViewModel model) {
		adapter.add(model);
	}
}
