/*
 * Groups two empty Dagger modules, BindsModule and KeyModule, both installed in Hilt's
 * ViewModelComponent. OriginatingElement names WithdrawHistoryTabViewModel as the class they come
 * from.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = WithdrawHistoryTabViewModel.class)
public final class WithdrawHistoryTabViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
