/*
 * Holds the lazy map key marker for the view model's binds module. It has a static field typed as
 * EditBotBottomSheetViewModel, kept by KeepFieldType, and a constant key of 0.
 */
package com.cytario.bot.presentation.details.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EditBotBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static EditBotBottomSheetViewModel keepFieldType;

  public static final int key = 0;
}
