/*
 * Keeps the FAQ view model's bind map key as the int constant 0, alongside a static FaqViewModel
 * field annotated KeepFieldType.
 */
package com.cytario.pages.presentation.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FaqViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int MAP_KEY = 0;
    @KeepFieldType
    static FaqViewModel keepFieldType;
}
