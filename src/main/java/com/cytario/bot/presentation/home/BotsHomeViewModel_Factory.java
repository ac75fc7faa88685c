/*
 * Declares the Dagger Factory type for BotsHomeViewModel, annotated DaggerGenerated, ScopeMetadata
 * and QualifierMetadata.
 */
package com.cytario.bot.presentation.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BotsHomeViewModel_Factory implements Factory<BotsHomeViewModel> {
  @Override
  public BotsHomeViewModel get() {
    throw null;
  }
}
