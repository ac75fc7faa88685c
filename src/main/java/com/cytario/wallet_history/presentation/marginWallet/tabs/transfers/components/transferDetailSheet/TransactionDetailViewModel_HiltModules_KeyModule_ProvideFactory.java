/*
 * Dagger factory for the key module's Boolean provision: get() returns Boolean.TRUE on each call
 * and needs no inputs. The nested InstanceHolder has no members.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
