/*
 * Dagger factory for FcmApi; get() produces no object.
 */
package com.cytario.analytics.firebase.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmApi_Factory implements Factory<FcmApi> {
  @Override
  public final FcmApi get() {
    // throw null raises a NullPointerException each time get() runs.
    throw null;
  }
}
