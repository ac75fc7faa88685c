/*
 * Dagger provider for BankAccountScreenViewModel. get needs no dependencies and calls the
 * no-argument constructor, so every call returns a new instance.
 */
package com.cytario.bankCard.presentation.bank_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BankAccountScreenViewModel_Factory implements Factory<BankAccountScreenViewModel> {
    @Override // javax.inject.Provider
    public final BankAccountScreenViewModel get() {
        return new BankAccountScreenViewModel();
    }

    public static final class InstanceHolder {
    }
}
