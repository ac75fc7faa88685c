/*
 * Holds a static field typed as InvestmentCalculatorViewModel, marked KeepFieldType so that the
 * type stays referenced, plus a mapKeyValue constant of zero.
 */
package com.cytario.dual_investment.presentation.investmentCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InvestmentCalculatorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyValue = 0;
    @KeepFieldType
    static InvestmentCalculatorViewModel keepFieldType;
}
