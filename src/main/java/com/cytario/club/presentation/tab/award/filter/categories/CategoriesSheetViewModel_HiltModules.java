/*
 * Hilt module holder tied to CategoriesSheetViewModel through OriginatingElement: KeyModule is
 * installed in the activity-retained component and BindsModule in the view model component, and
 * neither declares bindings here.
 */
package com.cytario.club.presentation.tab.award.filter.categories;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CategoriesSheetViewModel.class
)
public final class CategoriesSheetViewModel_HiltModules {
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }
}
