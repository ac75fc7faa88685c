/*
 * Declares the Hilt modules tied to the smart rebalance creation view model: an empty key module
 * installed in the activity-retained component, and an empty abstract binds module installed in
 * the view model component.
 */
package com.cytario.bot.presentation.create.smart_rebalance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CreateSmartReBalanceViewModel.class)
public final class CreateSmartReBalanceViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
