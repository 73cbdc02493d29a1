/*
 * Reads the user's weight, height, gender and birth date from the S Health profile and turns them
 * into a UserFitnessProfile delivered through an RxJava Single. The constructor initializes the
 * health data service and registers this object as the connection listener of its HealthDataStore.
 * maybeConnect then blocks the calling thread on a CountDownLatch until onConnected or
 * onConnectionFailed counts it down, and the connected flag records the outcome. The Single runs
 * this blocking work on the io scheduler and delivers its result on the Android main thread;
 * release disconnects the store.
 */
package de.dalvezo.adevital.fit.s_health;

import android.text.TextUtils;

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthUserProfile;

import de.dalvezo.adevital.base.BaseActivity;
import de.dalvezo.adevital.corelib.UserGender;
import de.dalvezo.adevital.fit.FitnessDatasource;
import de.dalvezo.adevital.views.walkthrough.step_4.UserFitnessProfile;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SHealthDatasource implements FitnessDatasource, HealthDataStore.ConnectionListener {
    private final BaseActivity activity;
    private HealthDataStore healthDataStore;
    private boolean connected;
    /**
     * Swapped in by maybeConnect for each connection attempt; the connection callbacks count down
     * whichever latch is current, waking the waiting subscriber.
     */
    private CountDownLatch countDownLatch = new CountDownLatch(1);

    @Inject
    public SHealthDatasource(BaseActivity activity) {
        this.activity = activity;
        HealthDataService healthDataService = new HealthDataService();
        healthDataService.initialize(activity);
        // The store is not connected here; connecting waits until a profile is first requested.
        healthDataStore = new HealthDataStore(activity, this);
    }

    @Override
    public Single<UserFitnessProfile> observeUserFitnessProfile() {
        return Single.create(new Single.OnSubscribe<UserFitnessProfile>() {
            @Override
            public void call(SingleSubscriber<? super UserFitnessProfile> singleSubscriber) {
                // Blocks until a connection callback arrives, which is why the Single is
                // subscribed on the io scheduler.
                maybeConnect();
                if (!connected) {
                    singleSubscriber.onError(new Exception("Couldn't connect"));
                } else {
                    HealthUserProfile profile = HealthUserProfile.getProfile(healthDataStore);
                    // Any gender code other than 1 or 2 leaves gender null.
                    UserGender gender = null;
                    // 1 = male, 2 = female in the S Health profile
                    switch (profile.getGender()) {
                        case 1:
                            gender = UserGender.MALE;
                            break;
                        case 2:
                            gender = UserGender.FEMALE;
                            break;
                    }
                    // The birth date is a yyyyMMdd string, so eight digits parse to midnight of
                    // that day in the default time zone; an empty or null string becomes 0 millis
                    // instead.
                    long birthTimeMillis = TextUtils.isEmpty(profile.getBirthDate()) ? 0 :
                            DateTimeFormat.forPattern("yyyyMMdd").parseDateTime(profile.getBirthDate()).getMillis();
                    UserFitnessProfile userFitnessProfile = new UserFitnessProfile(
                            profile.getWeight(),
                            profile.getHeight() / 100,
                            gender,
                            birthTimeMillis);
                    singleSubscriber.onSuccess(userFitnessProfile);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void release() {
        healthDataStore.disconnectService();
    }

    @Override
    public void onConnected() {
        // The flag is set before the countdown, and a countdown happens-before the return from
        // await, so the woken thread sees connected as true.
        connected = true;
        countDownLatch.countDown();
    }

    @Override
    public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {
        connected = false;
        countDownLatch.countDown();
        // When the failure offers a resolution it is started against the activity; the waiting
        // latch is already released, so the subscriber still receives the "Couldn't connect"
        // error.
        if (healthConnectionErrorResult.hasResolution()) {
            healthConnectionErrorResult.resolve(activity);
        }
    }

    @Override
    public void onDisconnected() {
        // Only clears the flag; the next request reconnects through maybeConnect.
        connected = false;
    }

    private void maybeConnect() {
        if (!connected) {
            CountDownLatch latch = new CountDownLatch(1);
            // A used CountDownLatch cannot be reset, so each attempt gets a new one, published
            // before connectService so the callback counts down this latch and not a spent one.
            countDownLatch = latch;
            healthDataStore.connectService();
            try {
                latch.await();
            } catch (InterruptedException e) {
                // On interruption the method returns with connected as it stands, so the caller
                // reports an error if it is still false.
                e.printStackTrace();
            }
        }
    }
}
