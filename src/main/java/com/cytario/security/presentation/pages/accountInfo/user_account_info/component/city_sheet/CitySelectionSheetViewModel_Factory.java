/*
 * Dagger Factory type for CitySelectionSheetViewModel, carrying the qualifier, scope and
 * generated-code marker annotations that Dagger places on its factory classes.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CitySelectionSheetViewModel_Factory implements Factory<CitySelectionSheetViewModel> {
  @Override
  public final CitySelectionSheetViewModel get() {
    throw null;
  }
}
