/*
 * Dagger Factory for the martingale bots list view model. get builds a new
 * MartingaleBotsListViewModel with no arguments on each call, so this factory shares no instance
 * between calls. InstanceHolder is empty.
 */
package com.cytario.bot.presentation.list.martingale;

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
public final class MartingaleBotsListViewModel_Factory implements Factory<MartingaleBotsListViewModel> {
  @Override
  public MartingaleBotsListViewModel get() {
    return new MartingaleBotsListViewModel();
  }

  public static final class InstanceHolder {
  }
}
