/*
 * Builds the app's object graph for Dagger. Each @Provides method tells the component how to make
 * one type from the types it takes as parameters, and @Singleton methods run once per component.
 * The chain SQLiteOpenHelper, SQLiteDatabase, DaoMaster, DaoSession and then each DAO means every
 * DAO shares one open database and one session. DbImpl gathers the sources and preferences into
 * one object that the HTTP client, DeviceCommunication and Analytics read from. Fitness uploaders
 * and session fetchers are chosen per injection from FitnessPreferences, between the SHealth and
 * Google Fit implementations.
 */
package de.dalvezo.adevital.di.modules;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.preference.PreferenceManager;

import com.getkeepsafe.relinker.ReLinker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import dagger.Module;
import dagger.Provides;

import de.dalvezo.adevital.AdeApp;
import de.dalvezo.adevital.api.IAdeAPI;
import de.dalvezo.adevital.backend_sync.EtagPreferences;
import de.dalvezo.adevital.ble.AviBluetoothAdapter;
import de.dalvezo.adevital.ble.BluetoothAdapterMock;
import de.dalvezo.adevital.ble.IBluetoothAdapter;
import de.dalvezo.adevital.corelib.DeviceCommunication;
import de.dalvezo.adevital.dao.ActivityHourlyIntervalDao;
import de.dalvezo.adevital.dao.ActivityIntervalRecordDao;
import de.dalvezo.adevital.dao.AlarmRecordDao;
import de.dalvezo.adevital.dao.AuthInfoDao;
import de.dalvezo.adevital.dao.BpmRecordDao;
import de.dalvezo.adevital.dao.DaoMaster;
import de.dalvezo.adevital.dao.DaoSession;
import de.dalvezo.adevital.dao.DeletedRecordDao;
import de.dalvezo.adevital.dao.DeviceRecordDao;
import de.dalvezo.adevital.dao.HabitDao;
import de.dalvezo.adevital.dao.HabitReminderDao;
import de.dalvezo.adevital.dao.HeartRateRecordDao;
import de.dalvezo.adevital.dao.NamedReminderRecordDao;
import de.dalvezo.adevital.dao.ScaleRecordDao;
import de.dalvezo.adevital.dao.ServerHabitDao;
import de.dalvezo.adevital.dao.SleepIntervalDao;
import de.dalvezo.adevital.dao.SleepSessionDao;
import de.dalvezo.adevital.dao.TrackerRecordDao;
import de.dalvezo.adevital.dao.UserRecordDao;
import de.dalvezo.adevital.db.AlarmsSource;
import de.dalvezo.adevital.db.AuthSource;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.db.DbOpenHelper;
import de.dalvezo.adevital.db.DeletedRecordsSource;
import de.dalvezo.adevital.db.DevicesSource;
import de.dalvezo.adevital.db.GMTPreferences;
import de.dalvezo.adevital.db.HabitSource;
import de.dalvezo.adevital.db.NamedRemindersSource;
import de.dalvezo.adevital.db.RemindersPreferences;
import de.dalvezo.adevital.db.SecondaryFeaturesPreferences;
import de.dalvezo.adevital.db.UserPreferences;
import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.db.measurements.ActivityIntervalSource;
import de.dalvezo.adevital.db.measurements.ActivitySource;
import de.dalvezo.adevital.db.measurements.BpmSource;
import de.dalvezo.adevital.db.measurements.FitnessCache;
import de.dalvezo.adevital.db.measurements.HeartRateSource;
import de.dalvezo.adevital.db.measurements.SleepSource;
import de.dalvezo.adevital.db.measurements.TrackerSource;
import de.dalvezo.adevital.db.measurements.WeightSource;
import de.dalvezo.adevital.fit.FitnessPreferences;
import de.dalvezo.adevital.fit.FitnessSessionFetcher;
import de.dalvezo.adevital.fit.FitnessUploaderApi;
import de.dalvezo.adevital.fit.google_fit.GoogleFitSessionsFetcher;
import de.dalvezo.adevital.fit.google_fit.GoogleFitUploader;
import de.dalvezo.adevital.fit.s_health.SHealthSessionsFetcher;
import de.dalvezo.adevital.fit.s_health.SHealthUploader;
import de.dalvezo.adevital.log.AdeLogger;
import de.dalvezo.adevital.log.FileLogger;
import de.dalvezo.adevital.log.InternalFileLogger;
import de.dalvezo.adevital.sound.SoundManager;
import de.dalvezo.adevital.utils.Analytics;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

@Module
public class AppModule {

  /**
   * Holds the application object taken from the constructor's context. Every provider that needs a
   * Context uses it, so singletons never hold an Activity.
   */
  private final AdeApp adeApp;

  /**
   * Any Context may be passed, because the constructor casts getApplicationContext(). The
   * application object must be an AdeApp, or the cast throws ClassCastException.
   */
  public AppModule(Context anyContext) {
    adeApp = (AdeApp) anyContext.getApplicationContext();
  }

  /**
   * Binds the FileLogger interface to the InternalFileLogger instance Dagger supplies, so the
   * AdeLogger below writes through it.
   */
  @Provides @Singleton FileLogger fileLogger(InternalFileLogger logger) {
    return logger;
  }

  @Provides @Singleton AdeLogger logger(FileLogger fileLogger) {
    return new AdeLogger(fileLogger);
  }

  @Singleton
  @Provides
  DeviceCommunication provideDeviceCommunication(DbImpl dbApi, AdeLogger logger) {
    // Loads the native ble_jni library before DeviceCommunication is created. Because this
    // provider is a singleton, the load runs once per component.
    ReLinker.loadLibrary(adeApp, "ble_jni");
    return DeviceCommunication.createWith(dbApi, logger);
  }

  @Singleton
  @Provides
  DbImpl provideDbImpl(AlarmsSource alarmsSource, UserSource userSource, DevicesSource devicesSource,
                       WeightSource weightSource, BpmSource bpmSource, TrackerSource trackerSource,
                       ActivityIntervalSource activityIntervalSource, SleepSource sleepSource,
                       ActivitySource activitySource, HeartRateSource heartRateSource,
                       FitnessCache fitnessCache, AuthSource authSource, HabitSource habitSource,
                       DeletedRecordsSource deletedRecordsSource, NamedRemindersSource namedReminderSource, 
                       SQLiteDatabase database, SharedPreferences sharedPreferences,
                       UserPreferences preferences, RemindersPreferences remindersPreferences,
                       EtagPreferences etagPreferences, GMTPreferences gmtPreferences,
                       SecondaryFeaturesPreferences secondaryFeaturesPreferences) {
    // Dagger matches provider parameters by type, so their order here does not matter, but the
    // constructor's argument order does. namedReminderSource goes last, after
    // secondaryFeaturesPreferences, not where it sits in the parameter list.
    return new DbImpl(alarmsSource, userSource, devicesSource, weightSource, bpmSource, trackerSource
        , activityIntervalSource, sleepSource, activitySource, heartRateSource, fitnessCache
        , authSource, habitSource, deletedRecordsSource, database, sharedPreferences, preferences
        , remindersPreferences, etagPreferences, gmtPreferences, secondaryFeaturesPreferences,
        namedReminderSource);
  }

  @Singleton
  @Provides
  IBluetoothAdapter provideBtAdapter(AdeLogger logger) {
    BluetoothManager btManager = (BluetoothManager) adeApp.getSystemService(Context.BLUETOOTH_SERVICE);
    // getAdapter() returns null on devices without Bluetooth. In that case a BluetoothAdapterMock
    // is returned, so users of IBluetoothAdapter never receive null.
    BluetoothAdapter btAdapter = btManager.getAdapter();
    return btAdapter != null ? new AviBluetoothAdapter(btAdapter, logger)
        : new BluetoothAdapterMock();
  }

  @Provides
  @Singleton
  Resources provideResources() {
    return adeApp.getResources();
  }

  @Provides
  @Singleton
  AdeApp app() {
    return adeApp;
  }

  /**
   * Returns the same AdeApp object under the plain Context type, so both bindings resolve to one
   * instance.
   */
  @Provides
  @Singleton
  Context context() {
    return adeApp;
  }

  @Singleton
  @Provides
  IAdeAPI provideAdeApi(DbImpl dbImpl) {
    // Level NONE keeps the interceptor in the chain but makes it log nothing.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

    // Connect, read and write each time out after 15 seconds. The header interceptor is added
    // before the logging one, so it runs first and the logger sees the added headers.
    OkHttpClient httpClient = new OkHttpClient.Builder()
        .addInterceptor(new Interceptor() {
          @Override public Response intercept(Chain chain) throws IOException {
            Response response;
            // The token is sent only when DbImpl reports a login and has a current user. The raw
            // token becomes the entire Authorization value, with no scheme prefix.
            if (dbImpl.isLogged() && dbImpl.getCurrentUser() != null) {
              String token = dbImpl.getCurrentUser().getAuthInfo().getToken();
              Request original = chain.request();
              // addHeader appends a header, while header() replaces one, so any User-Agent the
              // caller set is overwritten. The User-Agent carries the SDK level, manufacturer,
              // product, device and model. Accept-Language gets only the language code, for
              // example "de" for a German default locale.
              Request.Builder requestBuilder = original.newBuilder()
                  .addHeader("Authorization", token)
                  .header("User-Agent", String.format("FitVigo/1.1.2(30) (Android API %s; %s:%s:%s:%s )",
                      Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.PRODUCT, Build.DEVICE, Build.MODEL))
                  .addHeader("Accept-Language", Locale.getDefault().getLanguage());
              Request request = requestBuilder.build();
              response = chain.proceed(request);
            } else {
              // Requests made without a login still get Accept-Language, but no Authorization and
              // no custom User-Agent.
              response = chain.proceed(chain.request().newBuilder().addHeader("Accept-Language", Locale.getDefault().getLanguage()).build());
            }
            return response;
          }
        })
        .addInterceptor(loggingInterceptor)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build();

    // With LOWER_CASE_WITH_UNDERSCORES, a Java field named firstName maps to the JSON key
    // first_name when reading and when writing.
    Gson gson = new GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create();
    // The RxJava adapter subscribes calls on Schedulers.io(), so the network work for IAdeAPI
    // observables runs off the caller's thread. The base URL can be overridden with the
    // adevital.backend.url system property.
    Retrofit retrofit = new Retrofit.Builder()
        .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(httpClient)
        .baseUrl(System.getProperty("adevital.backend.url", "https://api.health-backend.example"))
        .build();
    return retrofit.create(IAdeAPI.class);
  }

  /**
   * Unscoped, so each injection builds a new client. The client has write scopes for activity,
   * location and body data and adds the History and Config APIs. It is returned without being
   * connected.
   */
  @Provides
  public GoogleApiClient googleFitClient(Context context) {
    return new GoogleApiClient.Builder(context)
        .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
        .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.write"))
        .addScope(new Scope("https://www.googleapis.com/auth/fitness.body.write"))
        .addApi(Fitness.HISTORY_API)
        .addApi(Fitness.CONFIG_API)
        .build();
  }

  @Provides
  SharedPreferences sharedPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Provides @Singleton
  SQLiteOpenHelper provideSqliteOpenHelper(Context context, SharedPreferences preferences) {
    // Opens the database file "ade-db" with the default cursor factory. DbOpenHelper also receives
    // the shared preferences.
    return new DbOpenHelper(context, "ade-db", null, preferences);
  }

  @Provides @Singleton SQLiteDatabase provideSqliteDatabase(SQLiteOpenHelper helper) {
    // The first getWritableDatabase() call creates or upgrades the database. The singleton scope
    // keeps a single connection, which DaoMaster and DbImpl share.
    return helper.getWritableDatabase();
  }

  @Provides @Singleton DaoMaster daoMaster(SQLiteDatabase sqLiteDatabase) {
    return new DaoMaster(sqLiteDatabase);
  }

  @Provides @Singleton DaoSession daoSession(DaoMaster daoMaster) {
    // A single DaoSession per component means every DAO provider below returns a DAO from this
    // same session.
    return daoMaster.newSession();
  }

  @Provides @Singleton DeviceRecordDao deviceRecordDao(DaoSession session) {
    return session.getDeviceRecordDao();
  }

  @Provides @Singleton DeletedRecordDao deletedRecordDao(DaoSession session) {
    return session.getDeletedRecordDao();
  }

  @Provides @Singleton AuthInfoDao authDao(DaoSession session) {
    return session.getAuthInfoDao();
  }

  @Provides @Singleton ScaleRecordDao weightDao(DaoSession session) {
    return session.getScaleRecordDao();
  }

  @Provides @Singleton NamedReminderRecordDao namedRemindersDao(DaoSession session) {
    return session.getNamedReminderRecordDao();
  }

  @Provides @Singleton SleepIntervalDao sleepIntervalDao(DaoSession session) {
    return session.getSleepIntervalDao();
  }

  @Provides @Singleton SleepSessionDao sleepSessionDao(DaoSession session) {
    return session.getSleepSessionDao();
  }

  @Provides @Singleton TrackerRecordDao trackerRecordDao(DaoSession session) {
    return session.getTrackerRecordDao();
  }

  @Provides @Singleton ActivityIntervalRecordDao activityIntervalRecordDao(DaoSession session) {
    return session.getActivityIntervalRecordDao();
  }

  @Provides @Singleton ActivityHourlyIntervalDao activityHourlyIntervalDao(DaoSession session) {
    return session.getActivityHourlyIntervalDao();
  }

  @Provides @Singleton BpmRecordDao bpmRecordDao(DaoSession session) {
    return session.getBpmRecordDao();
  }

  @Provides @Singleton HeartRateRecordDao heartRateRecordDao(DaoSession session) {
    return session.getHeartRateRecordDao();
  }

  @Provides @Singleton UserRecordDao userDao(DaoSession session) {
    return session.getUserRecordDao();
  }

  @Provides @Singleton AlarmRecordDao alarmRecordDao(DaoSession session) {
    return session.getAlarmRecordDao();
  }

  /**
   * Unscoped, so isSamsungHealthActive() is read again at every injection. Switching the
   * preference affects only objects injected after the switch. A GoogleApiClient is still built
   * for this call when SHealth is chosen.
   */
  @Provides FitnessUploaderApi provideFitnessDataUploader(GoogleApiClient googleClient,
                                                          DbImpl db, FitnessPreferences preferences) {
    if (preferences.isSamsungHealthActive()) {
      return new SHealthUploader(adeApp, db);
    } else {
      return new GoogleFitUploader(googleClient, adeApp, db);
    }
  }


  /**
   * Builds a new set at each injection. The user profile is read-only, step count is both read and
   * write, and blood pressure, heart rate and weight are write-only.
   */
  @Provides Set<HealthPermissionManager.PermissionKey> provideSHealthPermissionsKeys() {
    Set<HealthPermissionManager.PermissionKey> keys = new HashSet<>();

    keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.user_profile", HealthPermissionManager.PermissionType.READ));
    keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.blood_pressure", HealthPermissionManager.PermissionType.WRITE));
    keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.heart_rate", HealthPermissionManager.PermissionType.WRITE));
    keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.step_count", HealthPermissionManager.PermissionType.READ));
    keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.step_count", HealthPermissionManager.PermissionType.WRITE));
    keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.weight", HealthPermissionManager.PermissionType.WRITE));

    return keys;
  }

  /**
   * Makes the same per-injection choice as the uploader: SHealth when it is active, otherwise
   * Google Fit with the injected client.
   */
  @Provides FitnessSessionFetcher provideFitnessSessionsFetcher(GoogleApiClient client,
                                                                FitnessPreferences preferences) {
    if (preferences.isSamsungHealthActive()) {
      return new SHealthSessionsFetcher(adeApp);
    } else {
      return new GoogleFitSessionsFetcher(client);
    }
  }

  @Provides @Singleton HabitDao habitDao(DaoSession session) {
    return session.getHabitDao();
  }

  @Provides @Singleton ServerHabitDao serverHabitDao(DaoSession session) {
    return session.getServerHabitDao();
  }

  @Provides @Singleton AlarmManager alarmManager(Context app) {
    // getSystemService can return null. The matching factory's checkNotNull turns that into a
    // NullPointerException at injection time.
    return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
  }

  @Provides @Singleton NotificationManager nm(Context app) {
    return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Provides @Singleton HabitReminderDao habitReminderDao(DaoSession session) {
    return session.getHabitReminderDao();
  }

  @Provides @Singleton Analytics analytics(AdeApp app, Resources resources, DbImpl dbApi) {
    // Built once per component from the app, its resources and the shared DbImpl.
    return new Analytics(app, resources, dbApi);
  }

  @Provides @Singleton SoundManager soundManager(UserPreferences prefs, Context context){
    // Singleton, so every consumer shares one SoundManager, which is given the user preferences
    // and the context.
    return new SoundManager(prefs, context);
  }
}
