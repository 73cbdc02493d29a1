package de.dalvezo.adevital.views.pairing;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new FragmentManagerWrapper on each get. It takes the
 * FragmentManager from the provider at that call, not at construction.
 */
public final class FragmentManagerWrapper_Factory implements Factory<FragmentManagerWrapper> {
  private final Provider<FragmentManager> fmProvider;

  public FragmentManagerWrapper_Factory(Provider<FragmentManager> fmProvider) {  
    // This check runs only when Java assertions are enabled.
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public FragmentManagerWrapper get() {  
    return new FragmentManagerWrapper(fmProvider.get());
  }

  public static Factory<FragmentManagerWrapper> create(Provider<FragmentManager> fmProvider) {  
    return new FragmentManagerWrapper_Factory(fmProvider);
  }
}
