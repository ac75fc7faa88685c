/*
 * Dagger factory for the key module whose get needs no input and returns Boolean.TRUE on every
 * call; the nested InstanceHolder class is empty.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TradesHistoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
