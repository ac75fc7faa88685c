/*
 * Answers every Dagger request for this view model's key-module entry with the shared
 * Boolean.TRUE, holding no state and needing no inputs, so the order of calls never changes the
 * result.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvinceSelectionSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
