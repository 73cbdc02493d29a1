/*
 * Fills an EditNamedReminderActivity's injected fields. It first sets the five dependencies
 * declared by BaseActivity through that class's injector helpers, then sets the presenter. The
 * providers are stored at construction and queried on every injectMembers call, so each injection
 * takes whatever values their scoping hands out. create wraps the constructor, and injectPresenter
 * sets the presenter field alone.
 */
package de.dalvezo.adevital.views.edit_named_reminder;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class EditNamedReminderActivity_MembersInjector implements MembersInjector<EditNamedReminderActivity> {
  private final Provider<BleUtility> utilityProvider;
  private final Provider<FragmentManager> fmProvider;
  private final Provider<RateAppInteractor> rateAppInteractorProvider;
  private final Provider<SoundManager> soundManagerProvider;
  private final Provider<DbImpl> dbProvider;
  private final Provider<EditNamedReminderPresenter> presenterProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null is stored
   * without complaint.
   */
  public EditNamedReminderActivity_MembersInjector(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<EditNamedReminderPresenter> presenterProvider) {  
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

  public static MembersInjector<EditNamedReminderActivity> create(Provider<BleUtility> utilityProvider, Provider<FragmentManager> fmProvider, Provider<RateAppInteractor> rateAppInteractorProvider, Provider<SoundManager> soundManagerProvider, Provider<DbImpl> dbProvider, Provider<EditNamedReminderPresenter> presenterProvider) {  
      return new EditNamedReminderActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditNamedReminderActivity instance) {  
    // Fails at once with an explicit message rather than with a null dereference inside one of the
    // helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first and the subclass's presenter last.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // get() is called on every injection; whether the same presenter comes back depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class fields untouched.
   */
  public static void injectPresenter(EditNamedReminderActivity instance, Provider<EditNamedReminderPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
