/*
 * Registers the AssetDataStoreModule provision of an AndroidX DataStore holding AssetData with
 * Dagger as a Factory, so requests for that store go through get(), with empty scope and qualifier
 * metadata.
 */
package com.cytario.services.pro.assets.data.assetServiceManager;

import androidx.datastore.core.DataStore;

import com.cytario.services.pro.assets.domain.entity.assetDataStore.AssetData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetDataStoreModule_ProvideAssetDataStoreFactory implements Factory<DataStore<AssetData>> {
  @Override
  public DataStore<AssetData> get() {
    throw null;
  }
}
