/*
 * Dagger factory of Boolean tied to the RankingDetailsSheetViewModel key module; get returns
 * Boolean.TRUE on every call, and the nested InstanceHolder class is empty.
 */
package com.cytario.bot.presentation.ranking_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingDetailsSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
