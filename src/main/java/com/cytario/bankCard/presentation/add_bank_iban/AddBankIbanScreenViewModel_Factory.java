/*
 * Dagger factory registered as the provider of AddBankIbanScreenViewModel. get is the Provider
 * entry point that a Dagger component calls whenever it needs an instance.
 */
package com.cytario.bankCard.presentation.add_bank_iban;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddBankIbanScreenViewModel_Factory implements Factory<AddBankIbanScreenViewModel> {
    @Override // javax.inject.Provider
    public final AddBankIbanScreenViewModel get() {
        throw null;
    }
}
