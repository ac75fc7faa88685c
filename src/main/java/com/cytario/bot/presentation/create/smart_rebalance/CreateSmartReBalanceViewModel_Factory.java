/*
 * Dagger factory for the smart rebalance creation view model, carrying Dagger's generated,
 * qualifier and scope markers; its get method throws instead of returning an instance.
 */
package com.cytario.bot.presentation.create.smart_rebalance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreateSmartReBalanceViewModel_Factory implements Factory<CreateSmartReBalanceViewModel> {

    @Override
    public final CreateSmartReBalanceViewModel get() {
        throw null;
    }
}
