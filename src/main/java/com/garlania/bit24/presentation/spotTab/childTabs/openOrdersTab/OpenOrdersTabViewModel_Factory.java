/*
 * Declares Dagger's Factory for OpenOrdersTabViewModel with a get that returns no instance.
 * Anything that resolves the view model through this factory gets the exception instead of an
 * object.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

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
    "KotlinInternalInJava"
})
public final class OpenOrdersTabViewModel_Factory implements Factory<OpenOrdersTabViewModel> {
  @Override
  public OpenOrdersTabViewModel get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
