/*
 * A Dagger Factory<Boolean> whose get() takes no dependencies and returns Boolean.TRUE on every
 * call; its nested InstanceHolder class is empty.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginTwoFaConfirmationScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
