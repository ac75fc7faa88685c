/*
 * Declares the Dagger Factory for a provider method's binding of an androidx DataStore holding
 * OTCConfig values, annotated with Dagger's scope, qualifier and marker metadata, with get() typed
 * DataStore<OTCConfig>.
 */
package com.cytario.services.lite.otc.data.local.injection;

import androidx.datastore.core.DataStore;

import com.cytario.services.lite.otc.domain.entity.OTCConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTCDataStoreModule_ProvideOTCDataStoreFactory implements Factory<DataStore<OTCConfig>> {
  @Override
  public DataStore<OTCConfig> get() {
    throw null;
  }
}
