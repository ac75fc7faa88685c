/*
 * Declares the Dagger Factory binding that supplies MarketsApiServiceImpl, carrying scope and
 * qualifier metadata annotations and suppressing unchecked and rawtypes warnings.
 */
package com.cytario.pro.markets.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketsApiServiceImpl_Factory implements Factory<MarketsApiServiceImpl> {
  @Override
  public final MarketsApiServiceImpl get() {
    throw null;
  }
}
