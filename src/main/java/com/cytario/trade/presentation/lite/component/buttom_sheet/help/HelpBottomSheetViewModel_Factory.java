/*
 * Dagger-generated factory whose declared product type is HelpBottomSheetViewModel, marked with
 * qualifier and scope metadata annotations that carry no values.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HelpBottomSheetViewModel_Factory implements Factory<HelpBottomSheetViewModel> {
    @Override
    public final HelpBottomSheetViewModel get() {
        throw null;
    }
}
