/*
 * Dagger factory for the key module's Boolean binding. get reads no state and returns Boolean.TRUE
 * on every call, so each injection of this binding yields true.
 */
package com.cytario.bankCard.presentation.add_bank_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddBankCardScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
