/*
 * Dagger factory for the Martingale creation view model, carrying Dagger's generated, qualifier
 * and scope markers; its get method throws instead of returning an instance.
 */
package com.cytario.bot.presentation.create.martingle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreateMartingaleViewModel_Factory implements Factory<CreateMartingaleViewModel> {

    @Override
    public final CreateMartingaleViewModel get() {
        throw null;
    }
}
