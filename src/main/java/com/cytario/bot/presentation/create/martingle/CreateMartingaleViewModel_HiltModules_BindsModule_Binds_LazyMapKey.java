/*
 * Holds a key index of 0 and a static field of the Martingale view model type, marked with
 * Dagger's KeepFieldType annotation.
 */
package com.cytario.bot.presentation.create.martingle;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CreateMartingaleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static final int keyIndex = 0;
    @KeepFieldType
    static CreateMartingaleViewModel keepFieldType;
}
