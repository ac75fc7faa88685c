/*
 * Holds a constant identifier of 0 and a static keepFieldType field typed as
 * BotsTutorialsViewModel; nothing here assigns the field, so it stays null.
 */
package com.cytario.bot.presentation.tutorials;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BotsTutorialsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifier = 0;

  @KeepFieldType
  static BotsTutorialsViewModel keepFieldType;
}
