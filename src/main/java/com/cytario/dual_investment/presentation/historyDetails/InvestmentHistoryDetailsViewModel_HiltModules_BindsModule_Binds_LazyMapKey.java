/*
 * Holds a static field typed as InvestmentHistoryDetailsViewModel, marked KeepFieldType so that
 * the type stays referenced, plus a mapKeyValue constant of zero.
 */
package com.cytario.dual_investment.presentation.historyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InvestmentHistoryDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyValue = 0;
    @KeepFieldType
    static InvestmentHistoryDetailsViewModel keepFieldType;
}
