/*
 * Groups the Hilt modules for MyAssetsSheetViewModel; both are installed in ViewModelComponent and
 * have no members, and OriginatingElement ties them to the view model class.
 */
package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = MyAssetsSheetViewModel.class)
public final class MyAssetsSheetViewModel_HiltModules {

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public static final class KeyModule {
    }
}
