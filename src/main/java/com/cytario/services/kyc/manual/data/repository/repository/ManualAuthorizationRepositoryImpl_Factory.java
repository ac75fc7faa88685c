/*
 * Dagger-generated Factory typed to ManualAuthorizationRepositoryImpl, marked with Dagger's scope,
 * qualifier and generated-code annotations, and offering get() as its single provisioning method.
 */
package com.cytario.services.kyc.manual.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManualAuthorizationRepositoryImpl_Factory implements Factory<ManualAuthorizationRepositoryImpl> {
  @Override
  public ManualAuthorizationRepositoryImpl get() {
    throw null;
  }
}
