/*
 * Dagger-generated key holder for the binds module's lazy map entry; it keeps a
 * GiftsViewModel-typed field so that type stays referenced.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GiftsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;

  @KeepFieldType
  static GiftsViewModel keepFieldType;
}
