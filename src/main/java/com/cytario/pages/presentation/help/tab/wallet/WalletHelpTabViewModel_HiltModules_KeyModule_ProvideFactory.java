/*
 * Dagger factory of a Boolean for the key module of WalletHelpTabViewModel; get takes no inputs
 * and returns Boolean.TRUE on every call, and the nested InstanceHolder declares no members.
 */
package com.cytario.pages.presentation.help.tab.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletHelpTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
