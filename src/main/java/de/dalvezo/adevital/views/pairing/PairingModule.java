/*
 * Supplies the pairing screen's presenter, one per activity scope, built from the pairing
 * interactor and user source that the graph already provides.
 */
package de.dalvezo.adevital.views.pairing;

import dagger.Module;
import dagger.Provides;

import de.dalvezo.adevital.db.UserSource;
import de.dalvezo.adevital.di.qualifiers.PerActivity;

@Module
public class PairingModule {

    public PairingModule(PairingActivity activity) {
    }

    @Provides
    @PerActivity
    PairingPresenter presenter(PairingInteractor interactor, UserSource userSource) {
        return new PairingPresenter(interactor, userSource);
    }
}
