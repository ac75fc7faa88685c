/*
 * Implements Dagger's Factory contract for InvestmentCalculatorViewModel. It is marked as
 * generated, and its qualifier and scope metadata annotations carry no entries.
 */
package com.cytario.dual_investment.presentation.investmentCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InvestmentCalculatorViewModel_Factory implements Factory<InvestmentCalculatorViewModel> {
    @Override
    public final InvestmentCalculatorViewModel get() {
        throw null;
    }
}
