/*
 * Dagger-generated Factory typed to SmartAuthorizationApiServiceImpl, carrying Dagger's scope,
 * qualifier and generated-code marker annotations, with get() as its only provisioning method.
 */
package com.cytario.services.kyc.smart.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAuthorizationApiServiceImpl_Factory implements Factory<SmartAuthorizationApiServiceImpl> {
  @Override
  public SmartAuthorizationApiServiceImpl get() {
    throw null;
  }
}
