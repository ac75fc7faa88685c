/*
 * Dagger-generated Factory typed to ManualAuthorizationRemoteDataSourceImpl, tagged with Dagger's
 * scope, qualifier and generated-code marker annotations, and exposing get() as its only
 * provisioning method.
 */
package com.cytario.services.kyc.manual.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManualAuthorizationRemoteDataSourceImpl_Factory implements Factory<ManualAuthorizationRemoteDataSourceImpl> {
  @Override
  public ManualAuthorizationRemoteDataSourceImpl get() {
    throw null;
  }
}
