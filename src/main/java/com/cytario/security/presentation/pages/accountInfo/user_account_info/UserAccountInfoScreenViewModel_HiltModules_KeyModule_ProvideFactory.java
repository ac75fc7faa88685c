/*
 * Dagger Factory for the KeyModule's Boolean provision. get() takes no input and returns
 * Boolean.TRUE on every call. The nested InstanceHolder class declares no members.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class UserAccountInfoScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
