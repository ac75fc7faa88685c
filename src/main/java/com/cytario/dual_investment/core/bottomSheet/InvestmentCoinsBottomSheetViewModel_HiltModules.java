/*
 * Groups two empty Hilt modules, each marked @InstallIn: an abstract BindsModule and a final
 * KeyModule.
 */
package com.cytario.dual_investment.core.bottomSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class InvestmentCoinsBottomSheetViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {}

    @dagger.Module
    @InstallIn
    public static final class KeyModule {}
}
