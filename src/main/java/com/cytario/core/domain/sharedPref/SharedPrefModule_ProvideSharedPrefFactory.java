/*
 * Dagger Factory for Android SharedPreferences. It holds no fields or injected dependencies, and
 * its single get() method is the only entry point callers reach.
 */
package com.cytario.core.domain.sharedPref;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPrefModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  // Always fails with a NullPointerException.
  @Override
  public final SharedPreferences get() {
    throw null;
  }
}
