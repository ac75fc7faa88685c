/*
 * Lazy map-key data for the view model's binds module. keepFieldType only references the
 * BankAccountScreenViewModel type and stays null, and keyValue is the constant 0.
 */
package com.cytario.bankCard.presentation.bank_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BankAccountScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    @KeepFieldType
    static BankAccountScreenViewModel keepFieldType = null;
    public static final int keyValue = 0;
}
