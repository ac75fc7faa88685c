/*
 * Dagger Factory implementation for GiftCodesListViewModel with no injected inputs and, unlike the
 * landing factory, no InstanceHolder.
 */
package com.cytario.gift_card.presentation.gift_code_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftCodesListViewModel_Factory implements Factory<GiftCodesListViewModel> {
  @Override
  public final GiftCodesListViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
