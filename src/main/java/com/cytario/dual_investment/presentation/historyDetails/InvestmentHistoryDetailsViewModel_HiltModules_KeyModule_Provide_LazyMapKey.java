/*
 * Has the same shape as the binds-side key holder: a KeepFieldType static field typed as
 * InvestmentHistoryDetailsViewModel and a mapKeyValue constant of zero.
 */
package com.cytario.dual_investment.presentation.historyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InvestmentHistoryDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKeyValue = 0;
    @KeepFieldType
    static InvestmentHistoryDetailsViewModel keepFieldType;
}
