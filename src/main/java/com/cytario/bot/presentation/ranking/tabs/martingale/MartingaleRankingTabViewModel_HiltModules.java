/*
 * Groups two empty Dagger modules for the martingale ranking tab view model, installed in the Hilt
 * ViewModelComponent and ActivityRetainedComponent.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class MartingaleRankingTabViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
