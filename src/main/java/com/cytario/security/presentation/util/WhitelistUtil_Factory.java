/*
 * Dagger factory that Hilt calls through Factory's get method to build a WhitelistUtil directly
 * from its own class.
 */
package com.cytario.security.presentation.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhitelistUtil_Factory implements Factory<WhitelistUtil> {
  @Override
  public WhitelistUtil get() {
    throw null;
  }
}
