/*
 * Dagger-generated Factory typed to SmartAuthorizationRemoteDataSourceImpl, tagged with Dagger's
 * scope, qualifier and generated-code marker annotations, and exposing get() as its only
 * provisioning method.
 */
package com.cytario.services.kyc.smart.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAuthorizationRemoteDataSourceImpl_Factory implements Factory<SmartAuthorizationRemoteDataSourceImpl> {
  @Override
  public SmartAuthorizationRemoteDataSourceImpl get() {
    throw null;
  }
}
