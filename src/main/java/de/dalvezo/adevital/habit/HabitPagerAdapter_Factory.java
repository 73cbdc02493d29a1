/*
 * Dagger factory that builds a HabitPagerAdapter from a provided FragmentManager, then runs the
 * members injector on it. Each get call asks the provider for a manager and constructs a new
 * adapter.
 */
package de.dalvezo.adevital.habit;

import android.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HabitPagerAdapter_Factory implements Factory<HabitPagerAdapter> {
  private final MembersInjector<HabitPagerAdapter> habitPagerAdapterMembersInjector;
  private final Provider<FragmentManager> fmProvider;

  public HabitPagerAdapter_Factory(MembersInjector<HabitPagerAdapter> habitPagerAdapterMembersInjector, Provider<FragmentManager> fmProvider) {  
    assert habitPagerAdapterMembersInjector != null;
    this.habitPagerAdapterMembersInjector = habitPagerAdapterMembersInjector;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public HabitPagerAdapter get() {  
    // Construction comes first because injectMembers works on an instance that already exists.
    return MembersInjectors.injectMembers(habitPagerAdapterMembersInjector, new HabitPagerAdapter(fmProvider.get()));
  }

  public static Factory<HabitPagerAdapter> create(MembersInjector<HabitPagerAdapter> habitPagerAdapterMembersInjector, Provider<FragmentManager> fmProvider) {  
      return new HabitPagerAdapter_Factory(habitPagerAdapterMembersInjector, fmProvider);
  }
}
