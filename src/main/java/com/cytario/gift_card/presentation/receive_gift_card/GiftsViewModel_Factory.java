/*
 * Dagger-generated factory type declared to provide GiftsViewModel through the Factory interface,
 * carrying Dagger's scope and qualifier metadata annotations.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftsViewModel_Factory implements Factory<GiftsViewModel> {
  @Override
  public final GiftsViewModel get() {
    throw null;
  }
}
