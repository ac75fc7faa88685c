/*
 * Declares the trade help tab view model's Hilt KeyModule and BindsModule, each an empty module
 * annotated InstallIn.
 */
package com.cytario.pages.presentation.help.tab.trade;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class TradeHelpTabViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {}
}
