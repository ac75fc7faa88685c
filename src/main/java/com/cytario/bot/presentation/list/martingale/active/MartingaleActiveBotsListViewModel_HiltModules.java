/*
 * Groups the Hilt modules tied to MartingaleActiveBotsListViewModel through @OriginatingElement. A
 * binds module and a key module are both installed in ActivityRetainedComponent, so their bindings
 * share that component's lifetime.
 */
package com.cytario.bot.presentation.list.martingale.active;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = MartingaleActiveBotsListViewModel.class
)
public final class MartingaleActiveBotsListViewModel_HiltModules {
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
