/*
 * Registers the ServiceModule provision of the AssetServiceManager interface with Dagger as a
 * Factory, so requests for that manager go through get(), unscoped and unqualified.
 */
package com.cytario.services.pro.assets.data.assetServiceManager;

import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideAssetServiceManagerFactory implements Factory<AssetServiceManager> {
  @Override
  public AssetServiceManager get() {
    throw null;
  }
}
