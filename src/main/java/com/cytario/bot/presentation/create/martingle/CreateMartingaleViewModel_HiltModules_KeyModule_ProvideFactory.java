/*
 * Dagger factory of Boolean for the Martingale key module. Its get returns Boolean.TRUE on every
 * call and reads no state, and the nested InstanceHolder is empty.
 */
package com.cytario.bot.presentation.create.martingle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreateMartingaleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
