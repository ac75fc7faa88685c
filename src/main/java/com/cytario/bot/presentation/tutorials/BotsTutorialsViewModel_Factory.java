/*
 * Dagger factory declared for BotsTutorialsViewModel; its get builds no view model and ends with
 * throw null, which raises a NullPointerException each time it is called.
 */
package com.cytario.bot.presentation.tutorials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BotsTutorialsViewModel_Factory implements Factory<BotsTutorialsViewModel> {
  @Override
  public final BotsTutorialsViewModel get() {
    throw null;
  }
}
