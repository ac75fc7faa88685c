/*
 * Carries keyValue 0 for the KeyModule provide binding, plus a static
 * LoginTwoFaConfirmationScreenViewModel field marked @KeepFieldType that this class never assigns.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginTwoFaConfirmationScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @KeepFieldType
    static LoginTwoFaConfirmationScreenViewModel keepFieldType;
    public static final int keyValue = 0;
}
