/*
 * Provides a Boolean through Dagger's Factory interface for the view model's key module. get()
 * returns Boolean.TRUE on every call, and the nested InstanceHolder declares no members.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WithdrawHistoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.TRUE;
    }
}
