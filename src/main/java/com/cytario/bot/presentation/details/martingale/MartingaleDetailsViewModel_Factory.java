/*
 * Dagger Factory typed for MartingaleDetailsViewModel, carrying Dagger's scope and qualifier
 * metadata markers; its get method returns no instance and ends by throwing.
 */
package com.cytario.bot.presentation.details.martingale;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MartingaleDetailsViewModel_Factory implements Factory<MartingaleDetailsViewModel> {
  @Override
  public final MartingaleDetailsViewModel get() {
    throw null;
  }
}
