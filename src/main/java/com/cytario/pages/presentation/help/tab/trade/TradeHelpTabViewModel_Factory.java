/*
 * Dagger-generated factory typed to supply TradeHelpTabViewModel, annotated with scope and
 * qualifier metadata and taking no constructor dependencies.
 */
package com.cytario.pages.presentation.help.tab.trade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TradeHelpTabViewModel_Factory implements Factory<TradeHelpTabViewModel> {
    @Override
    public final TradeHelpTabViewModel get() {
        throw null;
    }
}
