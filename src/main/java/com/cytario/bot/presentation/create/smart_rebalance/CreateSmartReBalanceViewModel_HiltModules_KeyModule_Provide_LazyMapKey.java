/*
 * Holds a key index of 0 and a static field of the smart rebalance view model type, marked with
 * Dagger's KeepFieldType annotation.
 */
package com.cytario.bot.presentation.create.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CreateSmartReBalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static final int keyIndex = 0;
    @KeepFieldType
    static CreateSmartReBalanceViewModel keepFieldType;
}
