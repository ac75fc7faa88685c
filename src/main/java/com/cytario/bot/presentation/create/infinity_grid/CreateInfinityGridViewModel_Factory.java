/*
 * Dagger-generated Factory declaration for CreateInfinityGridViewModel, marked with scope and
 * qualifier metadata annotations; get is its only method.
 */
package com.cytario.bot.presentation.create.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateInfinityGridViewModel_Factory implements Factory<CreateInfinityGridViewModel> {
  @Override
  public CreateInfinityGridViewModel get() {
    throw null;
  }
}
