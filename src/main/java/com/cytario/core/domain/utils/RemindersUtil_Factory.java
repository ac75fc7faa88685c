/*
 * Dagger Factory for RemindersUtil that keeps no state. get() returns a newly built RemindersUtil
 * each time it is called.
 */
package com.cytario.core.domain.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemindersUtil_Factory implements Factory<RemindersUtil> {
  @Override
  public final RemindersUtil get() {
    return new RemindersUtil();
  }

  public static final class InstanceHolder {
  }
}
