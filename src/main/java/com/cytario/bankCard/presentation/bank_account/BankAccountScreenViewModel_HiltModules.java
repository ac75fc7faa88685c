/*
 * Lets Hilt pair these modules with the view model named in OriginatingElement. Neither nested
 * module declares members. Their install components are the reverse of those used by the card and
 * IBAN screens' modules.
 */
package com.cytario.bankCard.presentation.bank_account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = BankAccountScreenViewModel.class
)
public final class BankAccountScreenViewModel_HiltModules {
    /**
     * Key module for ActivityRetainedComponent; the binds module goes to ViewModelComponent.
     */
    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }
}
