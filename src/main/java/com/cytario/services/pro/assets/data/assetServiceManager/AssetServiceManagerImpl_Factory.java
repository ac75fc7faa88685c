/*
 * Registers AssetServiceManagerImpl with Dagger as a Factory whose get() answers requests for it,
 * carrying empty scope and qualifier metadata annotations.
 */
package com.cytario.services.pro.assets.data.assetServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetServiceManagerImpl_Factory implements Factory<AssetServiceManagerImpl> {
  @Override
  public AssetServiceManagerImpl get() {
    throw null;
  }
}
