/*
 * Dagger factory for WebEngageServiceImpl, which is built with no constructor arguments.
 */
package com.cytario.analytics.webengage.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebEngageServiceImpl_Factory implements Factory<WebEngageServiceImpl> {
  @Override
  public final WebEngageServiceImpl get() {
    // A new instance is built on each call; the factory keeps no reference, so no instance is
    // shared between calls.
    return new WebEngageServiceImpl();
  }

  public static final class InstanceHolder {
  }
}
