/*
 * Dagger Factory for DeepLinkHandler without fields or dependencies. Every get() call returns a
 * newly constructed handler, so two calls never yield the same object.
 */
package com.cytario.core.domain.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_ProvideDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  @Override
  public final DeepLinkHandler get() {
    return new DeepLinkHandler();
  }

  public static final class InstanceHolder {
  }
}
