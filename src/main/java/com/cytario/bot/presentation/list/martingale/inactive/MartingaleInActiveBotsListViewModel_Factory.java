/*
 * Dagger-generated Factory for MartingaleInActiveBotsListViewModel, carrying Dagger's scope and
 * qualifier metadata annotations and the get() method that the Factory interface requires.
 */
package com.cytario.bot.presentation.list.martingale.inactive;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MartingaleInActiveBotsListViewModel_Factory implements Factory<MartingaleInActiveBotsListViewModel> {
  @Override
  public MartingaleInActiveBotsListViewModel get() {
    throw null;
  }
}
