/*
 * Fills the injectable fields of NotificationEditorActivity. injectMembers first sets the five
 * fields declared for BaseActivity through BaseActivity_MembersInjector's static helpers, then
 * sets the activity's own presenter field. Each field gets a value from its provider's get() at
 * injection time, so instance sharing depends on how those providers are scoped. The constructor
 * stores the six providers, and create is a static alias for it.
 */
package de.dalvezo.adevital.views.habits.notification_editor;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class NotificationEditorActivity_MembersInjector implements MembersInjector<NotificationEditorActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<NotificationEditorPresenter> presenterProvider;

  public NotificationEditorActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<NotificationEditorPresenter> presenterProvider) {  
    // These asserts check for null only when assertions are enabled.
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
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationEditorActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<NotificationEditorPresenter> presenterProvider) {  
    return new NotificationEditorActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, presenterProvider);
  }

  @Override 
  public void injectMembers(NotificationEditorActivity instance) {
    // The explicit check makes a null activity fail with a clear message instead of deep inside a
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the subclass's presenter field.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the base-class fields alone. There is no null check here, so
   * a null instance throws a plain NullPointerException.
   */
  public static void injectPresenter(NotificationEditorActivity instance, Provider<NotificationEditorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
