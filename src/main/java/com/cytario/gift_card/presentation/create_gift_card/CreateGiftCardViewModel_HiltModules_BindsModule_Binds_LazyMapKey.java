/*
 * Holds the lazy class key of CreateGiftCardViewModel for the BindsModule map binding; the
 * @KeepFieldType field keeps that class referenced for code shrinkers.
 */
package com.cytario.gift_card.presentation.create_gift_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CreateGiftCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifier = 0;

  @KeepFieldType
  static CreateGiftCardViewModel keepFieldType;
}
