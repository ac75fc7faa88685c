/*
 * Dagger Factory binding whose get() is typed to CentriPriceSocketManager, with empty
 * ScopeMetadata and QualifierMetadata recording no scope and no qualifier.
 */
package com.cytario.socket.centriprice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CentriPriceModule_ProvideSocketFactory implements Factory<CentriPriceSocketManager> {
  @Override
  public final CentriPriceSocketManager get() {
    throw null;
  }
}
