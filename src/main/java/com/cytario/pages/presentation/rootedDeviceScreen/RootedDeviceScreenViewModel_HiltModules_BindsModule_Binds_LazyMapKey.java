/*
 * Keeps a static RootedDeviceScreenViewModel-typed field marked @KeepFieldType, plus
 * placeholderKey, a compile-time constant 0 that Java inlines into every reader.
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
public final class RootedDeviceScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RootedDeviceScreenViewModel keepFieldType;

  public static final int placeholderKey = 0;
}
