/*
 * Groups the Hilt modules tied to MartingaleInActiveBotsListViewModel through @OriginatingElement.
 * A binds module and a key module are both installed in ActivityRetainedComponent, so their
 * bindings share that component's lifetime.
 */
package com.cytario.bot.presentation.list.martingale.inactive;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = MartingaleInActiveBotsListViewModel.class
)
public final class MartingaleInActiveBotsListViewModel_HiltModules {
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
