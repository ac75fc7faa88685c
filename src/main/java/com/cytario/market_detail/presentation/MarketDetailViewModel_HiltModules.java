/*
 * Groups two nested Dagger modules for MarketDetailViewModel, an abstract BindsModule and a final
 * KeyModule. Both carry InstallIn and declare no members.
 */
package com.cytario.market_detail.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class MarketDetailViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
