/*
 * Dagger factory that supplies PrizeFilterManager: each get call builds a fresh instance with the
 * no-argument constructor, so no instance is shared between callers.
 */
package com.cytario.club.presentation.tab.award.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrizeFilterModule_ProvidePrizeFilterManagerFactory implements Factory<PrizeFilterManager> {
    @Override
    public PrizeFilterManager get() {
        return new PrizeFilterManager();
    }

    public static final class InstanceHolder {
    }
}
