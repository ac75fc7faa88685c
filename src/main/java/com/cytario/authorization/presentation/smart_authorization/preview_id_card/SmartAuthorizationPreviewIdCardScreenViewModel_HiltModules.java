/*
 * Holds two empty Hilt modules, the abstract BindsModule and the final KeyModule, each annotated
 * @dagger.Module and @InstallIn without arguments.
 */
package com.cytario.authorization.presentation.smart_authorization.preview_id_card;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class SmartAuthorizationPreviewIdCardScreenViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
