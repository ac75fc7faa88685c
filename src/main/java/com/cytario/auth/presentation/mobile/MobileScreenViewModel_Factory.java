/*
 * Declares the Dagger Factory type for MobileScreenViewModel, marked with Dagger's scope,
 * qualifier and @DaggerGenerated annotations, and suppresses unchecked, raw-type, cast and
 * deprecation warnings.
 */
package com.cytario.auth.presentation.mobile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MobileScreenViewModel_Factory implements Factory<MobileScreenViewModel> {
  @Override
  public MobileScreenViewModel get() {
    throw null;
  }
}
