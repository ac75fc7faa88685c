/*
 * Registers NewsRemoteDataSourceImpl with Dagger as a Factory whose get() answers requests for it,
 * with empty scope and qualifier metadata.
 */
package com.cytario.services.news.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsRemoteDataSourceImpl_Factory implements Factory<NewsRemoteDataSourceImpl> {
  @Override
  public NewsRemoteDataSourceImpl get() {
    throw null;
  }
}
