/*
 * Dagger Factory typed to supply CoinListBottomSheetViewModel. It holds no fields or constructor
 * parameters, so get has no injected dependencies to build from.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinListBottomSheetViewModel_Factory implements Factory<CoinListBottomSheetViewModel> {
  @Override
  public CoinListBottomSheetViewModel get() {
    throw null;
  }
}
