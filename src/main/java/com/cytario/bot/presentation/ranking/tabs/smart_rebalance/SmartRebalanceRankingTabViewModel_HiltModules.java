/*
 * Groups two Hilt modules tied to SmartRebalanceRankingTabViewModel through OriginatingElement.
 * BindsModule is installed in ViewModelComponent and KeyModule in SingletonComponent, and neither
 * declares a binding here.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = SmartRebalanceRankingTabViewModel.class)
public final class SmartRebalanceRankingTabViewModel_HiltModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
    }
}
