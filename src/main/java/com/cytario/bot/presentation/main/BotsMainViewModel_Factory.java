/*
 * Implements Dagger's Factory interface for BotsMainViewModel, so a Dagger component that needs
 * this view model asks this class for it through the get method.
 */
package com.cytario.bot.presentation.main;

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
public final class BotsMainViewModel_Factory implements Factory<BotsMainViewModel> {
  @Override
  public BotsMainViewModel get() {
    throw null;
  }
}
