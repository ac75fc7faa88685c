/*
 * Hilt module holder tied to FilterScreenViewModel through OriginatingElement: KeyModule is
 * installed in the activity-retained component and BindsModule in the view model component, and
 * neither declares bindings here.
 */
package com.cytario.club.presentation.tab.award.filter;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = FilterScreenViewModel.class
)
public final class FilterScreenViewModel_HiltModules {
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
