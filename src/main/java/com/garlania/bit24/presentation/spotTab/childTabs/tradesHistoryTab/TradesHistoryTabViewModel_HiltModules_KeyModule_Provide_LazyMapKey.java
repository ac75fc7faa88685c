/*
 * Map-key holder for the key module's provide method, like the binds-module holder: a constant
 * identifier 0 and a static KeepFieldType field typed TradesHistoryTabViewModel, not assigned
 * here.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TradesHistoryTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int identifier = 0;

    @KeepFieldType
    static TradesHistoryTabViewModel keepFieldType;
}
