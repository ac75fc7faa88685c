package com.cytario.club.presentation.tab.customerclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Map key holder for the binds module.
 */
@DaggerGenerated
@IdentifierNameString
public final class CustomerClubTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKeyValue = 0;

  /**
   * This field only keeps the CustomerClubTabViewModel type referenced under shrinking.
   */
  @KeepFieldType
  static CustomerClubTabViewModel keepFieldType;
}
