/*
 * Holds two Hilt modules for the FAQ view model, and neither declares any bindings. KeyModule is
 * installed in the activity-retained component, and BindsModule is installed in the view-model
 * component.
 */
package com.cytario.pages.presentation.faq;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class FaqViewModel_HiltModules {

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {}
}
