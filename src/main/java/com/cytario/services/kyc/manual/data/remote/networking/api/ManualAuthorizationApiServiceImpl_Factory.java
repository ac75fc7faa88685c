/*
 * Dagger-generated Factory typed to ManualAuthorizationApiServiceImpl, carrying Dagger's scope,
 * qualifier and generated-code marker annotations, with get() as its only provisioning method.
 */
package com.cytario.services.kyc.manual.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManualAuthorizationApiServiceImpl_Factory implements Factory<ManualAuthorizationApiServiceImpl> {
  @Override
  public ManualAuthorizationApiServiceImpl get() {
    throw null;
  }
}
