/*
 * Key-module counterpart of the binds-module key holder: KEY_VALUE is 0, and the annotated field
 * keeps MarginMainTabViewModel referenced.
 */
package com.garlania.bit24.presentation.marginTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginMainTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY_VALUE = 0;

    @KeepFieldType
    static MarginMainTabViewModel keepFieldType;
}
