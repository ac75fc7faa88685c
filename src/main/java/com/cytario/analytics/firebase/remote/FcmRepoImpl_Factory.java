/*
 * Dagger factory for FcmRepoImpl whose get() yields no instance.
 */
package com.cytario.analytics.firebase.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmRepoImpl_Factory implements Factory<FcmRepoImpl> {
  @Override
  public final FcmRepoImpl get() {
    // throw null makes every call raise a NullPointerException.
    throw null;
  }
}
