/*
 * Dagger lazy map key holder for MarginMainTabViewModel: KEY_VALUE is 0, and the annotated static
 * field keeps the view model type referenced.
 */
package com.garlania.bit24.presentation.marginTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginMainTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY_VALUE = 0;

    @KeepFieldType
    static MarginMainTabViewModel keepFieldType;
}
