/*
 * Declares a Dagger Factory typed to InvestmentCoinsBottomSheetViewModel, annotated with Dagger's
 * scope metadata, qualifier metadata and generated markers.
 */
package com.cytario.dual_investment.core.bottomSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvestmentCoinsBottomSheetViewModel_Factory implements Factory<InvestmentCoinsBottomSheetViewModel> {
    @Override
    public InvestmentCoinsBottomSheetViewModel get() {
        throw null;
    }
}
