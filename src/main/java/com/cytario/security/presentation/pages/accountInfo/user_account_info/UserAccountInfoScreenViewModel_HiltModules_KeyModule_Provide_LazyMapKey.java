/*
 * Same shape as the BindsModule key class, but for the KeyModule provide binding: mapKeyValue is 0
 * and keepFieldType is typed as UserAccountInfoScreenViewModel.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class UserAccountInfoScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKeyValue = 0;
    @KeepFieldType
    static UserAccountInfoScreenViewModel keepFieldType;
}
