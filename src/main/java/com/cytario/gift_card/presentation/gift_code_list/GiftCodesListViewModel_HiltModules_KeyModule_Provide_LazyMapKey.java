/*
 * Dagger key holder for the key module's provide binding. It pairs a zero lazyMapKeyValue with a
 * kept static field typed as GiftCodesListViewModel.
 */
package com.cytario.gift_card.presentation.gift_code_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GiftCodesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyValue = 0;

  @KeepFieldType
  static GiftCodesListViewModel keepFieldType;

}
