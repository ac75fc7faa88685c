/*
 * Implements Dagger's Factory contract for InvestmentHistoryDetailsViewModel. It is marked as
 * generated, and its qualifier and scope metadata annotations carry no entries.
 */
package com.cytario.dual_investment.presentation.historyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InvestmentHistoryDetailsViewModel_Factory implements Factory<InvestmentHistoryDetailsViewModel> {
    @Override
    public final InvestmentHistoryDetailsViewModel get() {
        throw null;
    }
}
