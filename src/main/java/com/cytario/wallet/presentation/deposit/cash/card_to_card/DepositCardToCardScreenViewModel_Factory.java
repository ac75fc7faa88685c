/*
 * Dagger factory for the card-to-card screen view model; the injection graph asks it for an
 * instance by calling get, which takes no dependencies.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositCardToCardScreenViewModel_Factory implements Factory<DepositCardToCardScreenViewModel> {
  @Override
  public final DepositCardToCardScreenViewModel get() {
    throw null;
  }
}
