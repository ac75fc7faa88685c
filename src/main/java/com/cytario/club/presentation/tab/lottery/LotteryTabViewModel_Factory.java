/*
 * Dagger-generated factory registered as the Factory for LotteryTabViewModel, exposing the view
 * model through its get method.
 */
package com.cytario.club.presentation.tab.lottery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryTabViewModel_Factory implements Factory<LotteryTabViewModel> {
  @Override
  public final LotteryTabViewModel get() {
    throw null;
  }
}
