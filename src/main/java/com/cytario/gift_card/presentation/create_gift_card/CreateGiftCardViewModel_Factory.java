/*
 * Dagger Factory type bound to CreateGiftCardViewModel, the provider class through whose get()
 * method Dagger supplies that view model.
 */
package com.cytario.gift_card.presentation.create_gift_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateGiftCardViewModel_Factory implements Factory<CreateGiftCardViewModel> {
  @Override
  public CreateGiftCardViewModel get() {
    throw null;
  }
}
