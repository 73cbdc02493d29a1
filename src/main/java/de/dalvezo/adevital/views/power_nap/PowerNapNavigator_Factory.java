/*
 * Makes a PowerNapNavigator for the graph from whatever FragmentManager the provider yields.
 */
package de.dalvezo.adevital.views.power_nap;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerNapNavigator_Factory implements Factory<PowerNapNavigator> {
  private final Provider<FragmentManager> fmProvider;

  public PowerNapNavigator_Factory(Provider<FragmentManager> fmProvider) {  
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public PowerNapNavigator get() {  
    // Returns a new navigator on every call; nothing is kept here, so any sharing comes from the
    // scope around this factory.
    return new PowerNapNavigator(fmProvider.get());
  }

  public static Factory<PowerNapNavigator> create(Provider<FragmentManager> fmProvider) {  
    return new PowerNapNavigator_Factory(fmProvider);
  }
}
