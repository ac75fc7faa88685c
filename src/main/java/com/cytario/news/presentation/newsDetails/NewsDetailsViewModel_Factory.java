/*
 * Dagger factory typed for NewsDetailsViewModel, with get as its provider entry point and Dagger's
 * generated qualifier and scope metadata annotations.
 */
package com.cytario.news.presentation.newsDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewsDetailsViewModel_Factory implements Factory<NewsDetailsViewModel> {
  @Override
  public final NewsDetailsViewModel get() {
    throw null;
  }
}
