/*
 * Dagger-generated factory class declared as a Factory of TradesHistoryTabViewModel, carrying
 * Dagger's qualifier and scope metadata annotations with no values.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TradesHistoryTabViewModel_Factory implements Factory<TradesHistoryTabViewModel> {
    @Override
    public final TradesHistoryTabViewModel get() {
        throw null;
    }
}
