/*
 * Dagger Factory of Boolean linked to the face scan view model. get takes no inputs and returns
 * Boolean.TRUE on every call, and the nested InstanceHolder class is empty.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face;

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
public final class SmartAuthorizationScanFaceScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
