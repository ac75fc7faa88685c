/*
 * Declares the Dagger Factory for EditBotBottomSheetViewModel. It carries Dagger's generated,
 * scope and qualifier metadata annotations, with no scope or qualifier value given.
 */
package com.cytario.bot.presentation.details.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditBotBottomSheetViewModel_Factory implements Factory<EditBotBottomSheetViewModel> {
  @Override
  public final EditBotBottomSheetViewModel get() {
    throw null;
  }
}
