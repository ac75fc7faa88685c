/*
 * Dagger factory declared for HomeViewModel; as a Factory, its get method is what Dagger calls to
 * obtain an instance.
 */
package com.cytario.pages.presentation.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
 @Override
 public final HomeViewModel get() {
  throw null;
 }
}
