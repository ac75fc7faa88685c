/*
 * Declares the Dagger Factory for PostOrderCommentUseCase, annotated with Dagger's scope,
 * qualifier and marker metadata, with get() typed to that use case.
 */
package com.cytario.services.lite.orders.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOrderCommentUseCase_Factory implements Factory<PostOrderCommentUseCase> {
  @Override
  public PostOrderCommentUseCase get() {
    throw null;
  }
}
