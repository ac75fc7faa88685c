/*
 * Implements Dagger's Factory for LeverageChooserSheetViewModel. Each get call constructs a new
 * view model through its no-argument constructor, so no instance is shared between calls.
 */
package com.cytario.margin.presentation.leverageChooserSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LeverageChooserSheetViewModel_Factory implements Factory<LeverageChooserSheetViewModel> {
    @Override
    public final LeverageChooserSheetViewModel get() { return new LeverageChooserSheetViewModel(); }


    public static final class InstanceHolder  {

    }
}
