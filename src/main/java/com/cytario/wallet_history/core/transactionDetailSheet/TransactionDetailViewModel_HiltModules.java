/*
 * Holds two Dagger modules tied to TransactionDetailViewModel, both installed in Hilt's
 * ActivityRetainedComponent. Neither declares any binding or provider method in its body.
 */
package com.cytario.wallet_history.core.transactionDetailSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TransactionDetailViewModel.class
)
public final class TransactionDetailViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
