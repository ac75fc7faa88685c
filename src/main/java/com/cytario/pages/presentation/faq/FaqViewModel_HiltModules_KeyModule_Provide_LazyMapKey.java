/*
 * Stores the int map key 0 for the FAQ view model's key provider, together with a static
 * FaqViewModel field marked KeepFieldType.
 */
package com.cytario.pages.presentation.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FaqViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int MAP_KEY = 0;
    @KeepFieldType
    static FaqViewModel keepFieldType;
}
