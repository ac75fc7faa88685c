/*
 * Lazy map-key data for the view model's binds module. keepFieldType only references the
 * AddBankIbanScreenViewModel type and stays null, and keyValue is the constant 0.
 */
package com.cytario.bankCard.presentation.add_bank_iban;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AddBankIbanScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    @KeepFieldType
    static AddBankIbanScreenViewModel keepFieldType = null;
    public static final int keyValue = 0;
}
