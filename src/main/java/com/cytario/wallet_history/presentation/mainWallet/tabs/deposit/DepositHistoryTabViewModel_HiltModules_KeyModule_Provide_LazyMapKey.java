/*
 * Carries a zero index and a static keepFieldType field that is never assigned here; the field is
 * typed DepositHistoryTabViewModel and marked @KeepFieldType.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DepositHistoryTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int index = 0;

    @KeepFieldType
    static DepositHistoryTabViewModel keepFieldType;
}
