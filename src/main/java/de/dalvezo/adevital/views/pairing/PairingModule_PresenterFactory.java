/*
 * Builds PairingPresenter for the dependency graph: each get() pulls a fresh value from both
 * providers and passes them to PairingModule.presenter. Nothing is cached here, so each call
 * yields whatever the module method returns for that call.
 */
package de.dalvezo.adevital.views.pairing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dalvezo.adevital.db.UserSource;

import javax.inject.Provider;

public final class PairingModule_PresenterFactory implements Factory<PairingPresenter> {
  private final PairingModule module;

  private final Provider<PairingInteractor> interactorProvider;

  private final Provider<UserSource> userSourceProvider;

  public PairingModule_PresenterFactory(PairingModule module, Provider<PairingInteractor> interactorProvider, Provider<UserSource> userSourceProvider) {  
    assert module != null;
    this.module = module;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert userSourceProvider != null;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public PairingPresenter get() {  
    // A null from the module method stops here as a NullPointerException carrying this message,
    // rather than reaching the code being injected.
    return Preconditions.checkNotNull(module.presenter(interactorProvider.get(), userSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PairingPresenter> create(PairingModule module, Provider<PairingInteractor> interactorProvider, Provider<UserSource> userSourceProvider) {  
    return new PairingModule_PresenterFactory(module, interactorProvider, userSourceProvider);
  }
}
