/*
 * Fills the @Inject fields of SectionDetailsActivity. It first sets the five fields inherited from
 * BaseActivity through the static helpers of BaseActivity_MembersInjector, then sets detailsView
 * and presenter from their own providers. SectionDetailsActivity triggers this from injectView,
 * and onCreate uses both fields right afterwards. The static inject methods set a single field
 * each.
 */
package de.dalvezo.adevital.views.sections.details;

import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;

import de.dalvezo.adevital.BleUtility;
import de.dalvezo.adevital.base.BaseActivity_MembersInjector;
import de.dalvezo.adevital.db.DbImpl;
import de.dalvezo.adevital.service.RateAppInteractor;
import de.dalvezo.adevital.sound.SoundManager;

import javax.inject.Provider;

public final class SectionDetailsActivity_MembersInjector implements MembersInjector<SectionDetailsActivity> {
  private final Provider<BleUtility> utilityProvider;

  private final Provider<FragmentManager> fmProvider;

  private final Provider<RateAppInteractor> rateAppInteractorProvider;

  private final Provider<SoundManager> soundManagerProvider;

  private final Provider<DbImpl> dbProvider;

  private final Provider<DetailsView> detailsViewProvider;

  private final Provider<DetailsPresenter> presenterProvider;

  public SectionDetailsActivity_MembersInjector(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<DetailsView> detailsViewProvider,
      Provider<DetailsPresenter> presenterProvider) {  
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
    assert detailsViewProvider != null;
    this.detailsViewProvider = detailsViewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SectionDetailsActivity> create(
      Provider<BleUtility> utilityProvider,
      Provider<FragmentManager> fmProvider,
      Provider<RateAppInteractor> rateAppInteractorProvider,
      Provider<SoundManager> soundManagerProvider,
      Provider<DbImpl> dbProvider,
      Provider<DetailsView> detailsViewProvider,
      Provider<DetailsPresenter> presenterProvider) {  
    return new SectionDetailsActivity_MembersInjector(utilityProvider, fmProvider, rateAppInteractorProvider, soundManagerProvider, dbProvider, detailsViewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SectionDetailsActivity instance) {
    // Rejects a null target up front with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the fields declared in SectionDetailsActivity.
    BaseActivity_MembersInjector.injectUtility(instance, utilityProvider);
    BaseActivity_MembersInjector.injectFm(instance, fmProvider);
    BaseActivity_MembersInjector.injectRateAppInteractor(instance, rateAppInteractorProvider);
    BaseActivity_MembersInjector.injectSoundManager(instance, soundManagerProvider);
    BaseActivity_MembersInjector.injectDb(instance, dbProvider);
    // Each injection pulls values from the providers again, so the instances depend on the
    // providers' scope.
    instance.detailsView = detailsViewProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the view field, leaving every other field unchanged.
   */
  public static void injectDetailsView(SectionDetailsActivity instance, Provider<DetailsView> detailsViewProvider) {
    instance.detailsView = detailsViewProvider.get();
  }

  public static void injectPresenter(SectionDetailsActivity instance, Provider<DetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
