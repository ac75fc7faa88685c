/*
 * Holds a key for KeyModule in the same shape as the binds-module key: a static
 * MarketDetailViewModel field marked KeepFieldType and a constant lazyMapKeyValue of 0.
 */
package com.cytario.market_detail.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarketDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static MarketDetailViewModel keepFieldType;
    public static final int lazyMapKeyValue = 0;

}
