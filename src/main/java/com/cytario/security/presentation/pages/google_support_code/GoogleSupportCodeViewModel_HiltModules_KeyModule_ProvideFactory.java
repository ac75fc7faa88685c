/*
 * Supplies a Boolean through Dagger's Factory interface for the GoogleSupportCodeViewModel key
 * module; get returns Boolean.TRUE on every call, and the nested InstanceHolder is empty.
 */
package com.cytario.security.presentation.pages.google_support_code;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleSupportCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
