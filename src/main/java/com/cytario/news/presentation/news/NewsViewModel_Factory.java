/*
 * Dagger factory typed for NewsViewModel, with get as its provider entry point and Dagger's
 * generated qualifier and scope metadata annotations.
 */
package com.cytario.news.presentation.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  @Override
  public final NewsViewModel get() {
    throw null;
  }
}
