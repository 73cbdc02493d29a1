/*
 * Dagger subcomponent, scoped PerActivity and built from PairingModule, that injects the fields of
 * a PairingActivity.
 */
package de.dalvezo.adevital.views.pairing.di;

import dagger.Subcomponent;

import de.dalvezo.adevital.di.qualifiers.PerActivity;
import de.dalvezo.adevital.views.pairing.PairingActivity;
import de.dalvezo.adevital.views.pairing.PairingModule;

@Subcomponent(modules = PairingModule.class)
@PerActivity
public interface PairingComponent {
	void inject(PairingActivity pairingActivity);
}
