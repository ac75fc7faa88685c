/*
 * Dagger factory type for the withdraw screen's view model. It carries Dagger's scope and
 * qualifier metadata so the dependency graph can reach it through the Factory interface.
 */
package com.cytario.wallet.presentation.withdraw;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WithdrawScreenViewModel_Factory
implements Factory<com.cytario.wallet.presentation.withdraw.WithdrawScreenViewModel> {

@Override
public final com.cytario.wallet.presentation.withdraw.WithdrawScreenViewModel get() {
throw null; }

}
