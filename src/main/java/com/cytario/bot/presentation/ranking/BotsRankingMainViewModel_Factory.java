/*
 * Implements Dagger's Factory interface for BotsRankingMainViewModel, so a Dagger component that
 * needs this view model asks this class for it through the get method.
 */
package com.cytario.bot.presentation.ranking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class BotsRankingMainViewModel_Factory implements Factory<BotsRankingMainViewModel> {
  @Override
  public BotsRankingMainViewModel get() {
    throw null;
  }
}
