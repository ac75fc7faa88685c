/*
 * Dagger-generated Factory typed to SmartAuthorizationRepositoryImpl, marked with Dagger's scope,
 * qualifier and generated-code annotations, and offering get() as its single provisioning method.
 */
package com.cytario.services.kyc.smart.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAuthorizationRepositoryImpl_Factory implements Factory<SmartAuthorizationRepositoryImpl> {
  @Override
  public SmartAuthorizationRepositoryImpl get() {
    throw null;
  }
}
