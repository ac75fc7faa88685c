/*
 * Dagger factory declared for WalletHelpTabViewModel; as a Factory, its get method is what Dagger
 * calls to obtain an instance.
 */
package com.cytario.pages.presentation.help.tab.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletHelpTabViewModel_Factory implements Factory<WalletHelpTabViewModel> {
 @Override
 public final WalletHelpTabViewModel get() {
  throw null;
 }
}
