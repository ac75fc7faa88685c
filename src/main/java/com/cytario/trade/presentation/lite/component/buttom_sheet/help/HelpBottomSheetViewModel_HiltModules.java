/*
 * Groups the Hilt modules generated for HelpBottomSheetViewModel. A binds module is installed in
 * the activity component and a key module in the view-model component, and neither module has
 * members.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = HelpBottomSheetViewModel.class)
public final class HelpBottomSheetViewModel_HiltModules {
    @dagger.Module
    @InstallIn({ActivityComponent.class})
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static final class KeyModule {
    }
}
