/*
 * Dagger factory for the cash withdraw view model KeyModule's Boolean binding. get always returns
 * true, and the nested InstanceHolder declares nothing.
 */
package com.cytario.wallet.presentation.withdraw.cash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WithdrawCashScreenViewModel_HiltModules_KeyModule_ProvideFactory
implements Factory<Boolean> {

@Override
public final Boolean get() {
return true; }

public static final class InstanceHolder {
}
}
