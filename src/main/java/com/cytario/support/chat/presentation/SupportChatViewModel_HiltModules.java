package com.cytario.support.chat.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt module pair for SupportChatViewModel: binds go to the ViewModel component, keys to the
 * activity-retained component.
 */
@OriginatingElement(topLevelClass = SupportChatViewModel.class)
public final class SupportChatViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    @dagger.Module
    public abstract static class BindsModule {
    }

    @InstallIn({ActivityRetainedComponent.class})
    @dagger.Module
    public static final class KeyModule {
    }
}
