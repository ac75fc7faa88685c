/*
 * Declares the Dagger Factory for LoginTwoFaConfirmationScreenViewModel; it takes no dependencies,
 * and its get() consists only of the throw, so it never returns an instance.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginTwoFaConfirmationScreenViewModel_Factory implements Factory<LoginTwoFaConfirmationScreenViewModel> {

    // always throws a NullPointerException
    @Override
    public final LoginTwoFaConfirmationScreenViewModel get() {
        throw null;
    }
}
