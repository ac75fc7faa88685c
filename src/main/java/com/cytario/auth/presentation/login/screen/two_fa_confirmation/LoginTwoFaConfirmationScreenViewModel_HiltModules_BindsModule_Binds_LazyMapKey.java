/*
 * Holds a map-key constant, keyValue 0, beside a static field of type
 * LoginTwoFaConfirmationScreenViewModel that is marked @KeepFieldType and is never assigned in
 * this class.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginTwoFaConfirmationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    @KeepFieldType
    static LoginTwoFaConfirmationScreenViewModel keepFieldType;
    public static final int keyValue = 0;
}
