/*
 * Dagger factory for a Boolean. get() takes no inputs and returns Boolean.TRUE on every call, and
 * the nested InstanceHolder declares nothing.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DepositHistoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
