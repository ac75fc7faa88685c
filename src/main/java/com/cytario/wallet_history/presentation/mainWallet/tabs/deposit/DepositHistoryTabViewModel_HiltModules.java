/*
 * Groups two empty Hilt modules, KeyModule and BindsModule, each marked @dagger.Module and
 * @InstallIn and declaring no bindings.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class DepositHistoryTabViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }
}
