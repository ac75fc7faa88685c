/*
 * Dagger factory for the key module's Boolean binding: every get call returns Boolean.TRUE, so the
 * value never depends on state or input.
 */
package com.cytario.club.presentation.tab.award.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
