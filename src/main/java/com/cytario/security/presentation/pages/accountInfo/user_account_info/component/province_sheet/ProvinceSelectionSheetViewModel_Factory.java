/*
 * Implements Dagger's Factory contract for ProvinceSelectionSheetViewModel, so the dependency
 * graph reaches that view model through the single get method declared below.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvinceSelectionSheetViewModel_Factory implements Factory<ProvinceSelectionSheetViewModel> {
  @Override
  public ProvinceSelectionSheetViewModel get() {
    throw null;
  }
}
