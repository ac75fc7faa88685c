/*
 * Offers UserLocalDataSourceImpl through Dagger's Factory interface; get() takes no inputs and
 * throws null, ending each call in a NullPointerException.
 */
package com.cytario.services.pro.user.data.local.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserLocalDataSourceImpl_Factory implements Factory<UserLocalDataSourceImpl> {
  @Override
  public UserLocalDataSourceImpl get() {
    throw null;
  }
}
