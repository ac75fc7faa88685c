/*
 * Groups two empty Dagger modules that OriginatingElement ties to
 * InvestmentHistoryDetailsViewModel. BindsModule is installed in the activity-retained component
 * and KeyModule in the singleton component, and neither declares a binding here.
 */
package com.cytario.dual_investment.presentation.historyDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = InvestmentHistoryDetailsViewModel.class)
public final class InvestmentHistoryDetailsViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
    }
}
