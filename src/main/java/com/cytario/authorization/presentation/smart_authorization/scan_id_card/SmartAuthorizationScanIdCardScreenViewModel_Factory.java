/*
 * Dagger Factory for the id card view model. get builds a fresh
 * SmartAuthorizationScanIdCardScreenViewModel with its no-argument constructor on every call and
 * keeps no cached instance; the nested InstanceHolder class is empty.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SmartAuthorizationScanIdCardScreenViewModel_Factory implements Factory<SmartAuthorizationScanIdCardScreenViewModel> {
  @Override
  public SmartAuthorizationScanIdCardScreenViewModel get() {
    return new SmartAuthorizationScanIdCardScreenViewModel();
  }

  public static final class InstanceHolder {
  }
}
