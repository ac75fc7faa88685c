/*
 * Holds the map key data for the view model's binds module. lazyMapKeyValue is a constant 0, and
 * keepFieldType is a static field whose declared type is WithdrawHistoryTabViewModel.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WithdrawHistoryTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyMapKeyValue = 0;
    @KeepFieldType
    static WithdrawHistoryTabViewModel keepFieldType;
}
