/*
 * Supplies a Dagger Factory of Boolean for the AdvancedSecuritySettingsViewModel key module that
 * has no fields or inputs; the nested InstanceHolder class is empty.
 */
package com.cytario.security.presentation.pages.advanced_security_settings;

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
public final class AdvancedSecuritySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boolean.TRUE is a shared constant, so every call returns the same instance, never a new one.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
