/*
 * Dagger Factory binding whose get() is typed to ProSocketManager, with empty ScopeMetadata and
 * QualifierMetadata recording no scope and no qualifier.
 */
package com.cytario.socket.pro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProSocketModule_ProvideProSocketFactory implements Factory<ProSocketManager> {
  @Override
  public final ProSocketManager get() {
    throw null;
  }
}
