/*
 * Dagger factory that builds a DevicesAdapter. It passes a navigator and an analytics instance
 * from their providers to the constructor, then hands the new adapter to a members injector before
 * returning it. Each get() builds a new adapter.
 */
package de.dalvezo.adevital.views.settings.main_settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dalvezo.adevital.utils.Analytics;
import de.dalvezo.adevital.views.settings.SettingsNavigator;

import javax.inject.Provider;

public final class DevicesAdapter_Factory implements Factory<DevicesAdapter> {
  private final MembersInjector<DevicesAdapter> devicesAdapterMembersInjector;
  private final Provider<SettingsNavigator> navigatorProvider;
  private final Provider<Analytics> analyticsProvider;

  public DevicesAdapter_Factory(
      MembersInjector<DevicesAdapter> devicesAdapterMembersInjector, 
      Provider<SettingsNavigator> navigatorProvider, 
      Provider<Analytics> analyticsProvider) {  
    // These asserts run only when assertions are enabled, so a null provider is otherwise caught
    // only when get() uses it.
    assert devicesAdapterMembersInjector != null;
    this.devicesAdapterMembersInjector = devicesAdapterMembersInjector;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DevicesAdapter get() {  
    // Construction comes first and member injection second, so any injected fields are set only
    // after the constructor has run.
    return MembersInjectors.injectMembers(
        devicesAdapterMembersInjector, 
        new DevicesAdapter(navigatorProvider.get(), analyticsProvider.get()));
  }

  public static Factory<DevicesAdapter> create(
      MembersInjector<DevicesAdapter> devicesAdapterMembersInjector, 
      Provider<SettingsNavigator> navigatorProvider, 
      Provider<Analytics> analyticsProvider) {  
      // Forwards the three arguments to the constructor unchanged.
      return new DevicesAdapter_Factory(devicesAdapterMembersInjector, navigatorProvider, analyticsProvider);
  }
}
