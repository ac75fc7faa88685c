/*
 * Holds the int map key 0 for the help screen view model's key provider, plus a static
 * HelpScreenViewModel field annotated KeepFieldType.
 */
package com.cytario.pages.presentation.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HelpScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int MAP_KEY = 0;
    @KeepFieldType
    static HelpScreenViewModel keepFieldType;
}
