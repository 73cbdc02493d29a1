/*
 * Exposes WearModule.client() as a Factory. Each get() builds a new GoogleApiClient, which is why
 * DaggerWearComponent wraps it in a ScopedProvider to keep a single client. A null result throws
 * NullPointerException with the given message.
 */
package de.dalvezo.adevital.di;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WearModule_ClientFactory implements Factory<GoogleApiClient> {
  private final WearModule module;

  public WearModule_ClientFactory(WearModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiClient get() {
    return Preconditions.checkNotNull(module.client(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiClient> create(WearModule module) {
    return new WearModule_ClientFactory(module);
  }
}
