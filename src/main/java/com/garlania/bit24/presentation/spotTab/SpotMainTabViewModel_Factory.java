/*
 * Supplies SpotMainTabViewModel instances to Dagger: get calls the no-argument constructor on
 * every call, so each caller receives a new object and no state is shared between them.
 */
package com.garlania.bit24.presentation.spotTab;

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
public final class SpotMainTabViewModel_Factory implements Factory<SpotMainTabViewModel> {
  @Override
  public SpotMainTabViewModel get() {
    return new SpotMainTabViewModel();
  }

  public static final class InstanceHolder {
  }
}
