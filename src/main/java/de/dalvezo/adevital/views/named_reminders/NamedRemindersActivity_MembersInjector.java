/*
 * Fills the injected fields of a NamedRemindersActivity from seven providers given at
 * construction. injectMembers first hands the five base-activity fields to
 * BaseActivity_MembersInjector. It then sets the adapter and presenter fields directly, by calling
 * get on their providers. The static injectAdapter and injectPresenter methods each set one field
 * from a given provider, so they need no injector instance.
 */
package de.dalvezo.adevital.views.named_reminders;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class NamedRemindersActivity_MembersInjector
    implements MembersInjector<NamedRemindersActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<NamedRemindersAdapter> adapterProvider;

  private final Provider<NamedRemindersPresenter> presenterProvider;

  /**
   * Each assert checks that one provider is non-null, but asserts run only when assertions are
   * enabled in the JVM. Otherwise a null provider is stored anyway and fails later, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public NamedRemindersActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<NamedRemindersAdapter> adapterProvider,
      Provider<NamedRemindersPresenter> presenterProvider) {
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
    assert rateAppInteractorProvider != null;
    this.rateAppInteractorProvider = rateAppInteractorProvider;
    assert soundManagerProvider != null;
    this.soundManagerProvider = soundManagerProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static shortcut to the constructor, taking the arguments in the same order.
   */
  public static MembersInjector<NamedRemindersActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<NamedRemindersAdapter> adapterProvider,
      Provider<NamedRemindersPresenter> presenterProvider) {
    return new NamedRemindersActivity_MembersInjector(
        utilityProvider,
        fmProvider,
        rateAppInteractorProvider,
        soundManagerProvider,
        dbProvider,
        adapterProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(NamedRemindersActivity instance) {
    // A null target is rejected up front with an explicit message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity fields are filled before this class's own two fields, in the order listed
    // here.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // Each get call asks the provider for an instance; whether that instance is new or shared
    // depends on the provider passed in.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the activity's other fields untouched.
   */
  public static void injectAdapter(
      NamedRemindersActivity instance, Provider<NamedRemindersAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      NamedRemindersActivity instance, Provider<NamedRemindersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
