/*
 * Dagger Factory for DeepLinkEventObserver that keeps no state. Each call to get() builds a new
 * observer with its no-argument constructor, so nothing is shared between calls.
 */
package com.cytario.core.domain.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_ProvideDeepLinkEventObserverFactory implements Factory<DeepLinkEventObserver> {
  @Override
  public final DeepLinkEventObserver get() {
    return new DeepLinkEventObserver();
  }

  public static final class InstanceHolder {
  }
}
