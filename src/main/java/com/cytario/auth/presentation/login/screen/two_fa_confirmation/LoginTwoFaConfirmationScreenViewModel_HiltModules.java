/*
 * Groups two Hilt module declarations for LoginTwoFaConfirmationScreenViewModel, the abstract
 * BindsModule and the final KeyModule, both of them empty.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class LoginTwoFaConfirmationScreenViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
