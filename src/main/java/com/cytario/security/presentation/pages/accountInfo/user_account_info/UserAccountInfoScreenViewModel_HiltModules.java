/*
 * Groups two empty Hilt modules for UserAccountInfoScreenViewModel: an abstract BindsModule and a
 * final KeyModule, each annotated @InstallIn with an empty component list.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = UserAccountInfoScreenViewModel.class)
public final class UserAccountInfoScreenViewModel_HiltModules {

    @dagger.Module
    @InstallIn({})
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn({})
    public static final class KeyModule {
    }
}
