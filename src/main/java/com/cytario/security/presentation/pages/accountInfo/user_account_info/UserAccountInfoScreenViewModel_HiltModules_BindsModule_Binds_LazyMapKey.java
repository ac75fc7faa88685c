/*
 * Holds the lazy map key for the BindsModule binding: the constant mapKeyValue of 0 and a
 * @KeepFieldType field typed as UserAccountInfoScreenViewModel.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UserAccountInfoScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyValue = 0;
    @KeepFieldType
    static UserAccountInfoScreenViewModel keepFieldType;
}
