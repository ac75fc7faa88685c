/*
 * Declares the Dagger Factory for MyAssetsSheetViewModel, whose get() the dependency graph calls
 * when it needs that view model.
 */
package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyAssetsSheetViewModel_Factory implements Factory<MyAssetsSheetViewModel> {
    @Override
    public final MyAssetsSheetViewModel get() {
        throw null;
    }
}
