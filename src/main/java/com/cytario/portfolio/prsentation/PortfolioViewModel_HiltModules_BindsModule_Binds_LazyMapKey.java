/*
 * Keeps a static PortfolioViewModel-typed field marked @KeepFieldType and placeholderKey, a
 * compile-time int constant of 0 that Java inlines into any reader.
 */
package com.cytario.portfolio.prsentation;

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
public final class PortfolioViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PortfolioViewModel keepFieldType;

  public static final int placeholderKey = 0;
}
