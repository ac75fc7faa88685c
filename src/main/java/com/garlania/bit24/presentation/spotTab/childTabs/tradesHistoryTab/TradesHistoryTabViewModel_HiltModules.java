/*
 * Hilt holder of two Dagger modules tied to TradesHistoryTabViewModel through OriginatingElement.
 * BindsModule is installed in the SingletonComponent and KeyModule in the ViewModelComponent, and
 * neither declares a binding.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = TradesHistoryTabViewModel.class)
public final class TradesHistoryTabViewModel_HiltModules {

    @InstallIn({SingletonComponent.class})
    @Module
    public abstract static class BindsModule {
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public static final class KeyModule {
    }
}
