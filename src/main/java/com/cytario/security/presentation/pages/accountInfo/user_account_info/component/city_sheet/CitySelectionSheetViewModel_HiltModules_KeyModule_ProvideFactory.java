/*
 * Dagger factory for the Hilt key module whose get returns Boolean.TRUE on every call; its nested
 * InstanceHolder class is empty.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CitySelectionSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
