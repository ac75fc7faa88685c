/*
 * Has the same shape as the binds-side key holder: a KeepFieldType static field typed as
 * InvestmentCalculatorViewModel and a mapKeyValue constant of zero.
 */
package com.cytario.dual_investment.presentation.investmentCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InvestmentCalculatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKeyValue = 0;
    @KeepFieldType
    static InvestmentCalculatorViewModel keepFieldType;
}
