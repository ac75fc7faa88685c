/*
 * Declares the Dagger Factory type for WithdrawHistoryTabViewModel. It carries the scope,
 * qualifier and generated markers that Dagger reads when wiring view model providers.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WithdrawHistoryTabViewModel_Factory implements Factory<WithdrawHistoryTabViewModel> {
    @Override // javax.inject.Provider
    public final WithdrawHistoryTabViewModel get() {
        throw null;
    }
}
