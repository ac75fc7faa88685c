/*
 * Offers UserApiServiceImpl through Dagger's Factory; its get() throws null, which Java turns into
 * a NullPointerException on each call.
 */
package com.cytario.services.pro.user.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserApiServiceImpl_Factory implements Factory<UserApiServiceImpl> {
  @Override
  public UserApiServiceImpl get() {
    throw null;
  }
}
