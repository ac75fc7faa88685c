/*
 * Pairs a static field typed RootedDeviceScreenViewModel, annotated @KeepFieldType, with
 * placeholderKey, a final int constant of 0 that Java inlines wherever it is read.
 */
package com.cytario.pages.presentation.rootedDeviceScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RootedDeviceScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RootedDeviceScreenViewModel keepFieldType;

  public static final int placeholderKey = 0;
}
