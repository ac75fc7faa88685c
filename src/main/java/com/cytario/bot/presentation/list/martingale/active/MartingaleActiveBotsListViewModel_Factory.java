/*
 * Dagger-generated Factory for MartingaleActiveBotsListViewModel, carrying Dagger's scope and
 * qualifier metadata annotations and the get() method that the Factory interface requires.
 */
package com.cytario.bot.presentation.list.martingale.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MartingaleActiveBotsListViewModel_Factory implements Factory<MartingaleActiveBotsListViewModel> {
  @Override
  public MartingaleActiveBotsListViewModel get() {
    throw null;
  }
}
