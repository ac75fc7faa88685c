/*
 * Dagger factory registered as the provider of AddBankCardScreenViewModel. get is the Provider
 * entry point that a Dagger component calls whenever it needs an instance.
 */
package com.cytario.bankCard.presentation.add_bank_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddBankCardScreenViewModel_Factory implements Factory<AddBankCardScreenViewModel> {
    @Override // javax.inject.Provider
    public final AddBankCardScreenViewModel get() {
        throw null;
    }
}
