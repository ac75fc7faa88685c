/*
 * Dagger-generated Factory typed to UserAccountInfoScreenViewModel and annotated with Dagger's
 * scope and qualifier metadata markers. Callers obtain the view model through get().
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class UserAccountInfoScreenViewModel_Factory implements Factory<UserAccountInfoScreenViewModel> {
    @Override
    public final UserAccountInfoScreenViewModel get() {
        throw null;
    }
}
