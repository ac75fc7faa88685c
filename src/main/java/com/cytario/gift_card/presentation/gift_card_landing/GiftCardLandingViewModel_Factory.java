/*
 * Dagger factory that builds a new GiftCardLandingViewModel on each get() call. It injects
 * nothing, because the constructor it calls takes no arguments.
 */
package com.cytario.gift_card.presentation.gift_card_landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftCardLandingViewModel_Factory implements Factory<GiftCardLandingViewModel> {
  @Override
  public final GiftCardLandingViewModel get() {
    return new GiftCardLandingViewModel();
  }

  public static final class InstanceHolder {
  }
}
