/*
 * Dagger key holder for the binds module. It pairs a constant lazyMapKeyValue with a static field
 * whose GiftCardLandingViewModel type is marked to keep.
 */
package com.cytario.gift_card.presentation.gift_card_landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GiftCardLandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKeyValue = 0;

  @KeepFieldType
  static GiftCardLandingViewModel keepFieldType;

}
