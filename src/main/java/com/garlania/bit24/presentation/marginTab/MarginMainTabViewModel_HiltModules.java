/*
 * Hilt module holder for MarginMainTabViewModel: both nested modules are installed in
 * ViewModelComponent, and both have empty bodies.
 */
package com.garlania.bit24.presentation.marginTab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = MarginMainTabViewModel.class)
public final class MarginMainTabViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
