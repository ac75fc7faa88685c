/*
 * Factory for the key module whose get returns Boolean.TRUE on every call, with no dependencies.
 * Its nested InstanceHolder class has no members.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HelpBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
