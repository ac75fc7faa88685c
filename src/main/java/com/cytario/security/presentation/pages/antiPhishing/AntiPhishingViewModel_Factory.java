/*
 * Declares a Dagger-generated Factory whose type parameter ties it to AntiPhishingViewModel; its
 * scope and qualifier annotations are given no arguments.
 */
package com.cytario.security.presentation.pages.antiPhishing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AntiPhishingViewModel_Factory implements Factory<AntiPhishingViewModel> {
  @Override
  public AntiPhishingViewModel get() {
    throw null;
  }
}
