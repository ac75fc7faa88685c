/*
 * Dagger factory whose get always returns Boolean.TRUE, the only value this key provider yields.
 * The nested InstanceHolder class is empty and holds no state.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
