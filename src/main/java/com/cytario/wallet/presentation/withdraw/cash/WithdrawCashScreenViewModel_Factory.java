/*
 * Dagger factory type for the cash withdraw screen's view model. It carries Dagger's scope and
 * qualifier metadata so the graph can obtain it through Factory.
 */
package com.cytario.wallet.presentation.withdraw.cash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WithdrawCashScreenViewModel_Factory
implements Factory<com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenViewModel> {

@Override
public final com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenViewModel get() {
throw null; }

}
