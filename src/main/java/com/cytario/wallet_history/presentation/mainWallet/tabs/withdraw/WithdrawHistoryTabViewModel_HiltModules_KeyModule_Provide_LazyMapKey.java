/*
 * Mirrors the binds module's key holder for the key module: a constant lazyMapKeyValue of 0 and a
 * static field typed WithdrawHistoryTabViewModel.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WithdrawHistoryTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int lazyMapKeyValue = 0;
    @KeepFieldType
    static WithdrawHistoryTabViewModel keepFieldType;
}
