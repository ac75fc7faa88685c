/*
 * Supplies a Boolean through Dagger's Factory interface: get returns Boolean.TRUE on every call
 * and needs no inputs, and InstanceHolder is an empty nested class.
 */
package com.cytario.margin.core.sharePosition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SharePositionSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
