/*
 * Dagger factory of Boolean for the key module of the bottom sheet view model.
 */
package com.cytario.ticket.presentation.bottom_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketOrdersListBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public final Boolean get() {
        // No inputs are read; every call returns the same Boolean.TRUE.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
