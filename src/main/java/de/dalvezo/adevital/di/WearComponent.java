/*
 * Application-wide singleton component built from WearModule; it injects DataReceiverService and
 * creates per-activity children through plus.
 */
package de.dalvezo.adevital.di;

import dagger.Component;

import de.dalvezo.adevital.service.DataReceiverService;

import javax.inject.Singleton;

@Singleton
@Component(modules = {WearModule.class})
public interface WearComponent {

    WearActivityComponent plus(WearActivityModule module);

    void inject(DataReceiverService service);
}
