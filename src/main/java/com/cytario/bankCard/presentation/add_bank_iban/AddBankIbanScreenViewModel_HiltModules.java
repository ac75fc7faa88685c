/*
 * Groups the two Hilt modules that OriginatingElement ties to AddBankIbanScreenViewModel.
 * KeyModule is installed in ViewModelComponent and BindsModule in ActivityRetainedComponent, and
 * neither declares members of its own.
 */
package com.cytario.bankCard.presentation.add_bank_iban;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AddBankIbanScreenViewModel.class
)
public final class AddBankIbanScreenViewModel_HiltModules {
    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public abstract static class BindsModule {
    }
}
