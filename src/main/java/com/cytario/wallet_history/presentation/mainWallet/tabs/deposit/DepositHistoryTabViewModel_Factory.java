/*
 * Dagger-generated Factory for DepositHistoryTabViewModel, with no fields and only the default
 * constructor; get() is its one member.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DepositHistoryTabViewModel_Factory implements Factory<DepositHistoryTabViewModel> {

    @Override
    public final DepositHistoryTabViewModel get() {
        throw null;
    }
}
