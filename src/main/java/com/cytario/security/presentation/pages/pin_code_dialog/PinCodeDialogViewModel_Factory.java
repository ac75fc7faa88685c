/*
 * Declares a Dagger Factory for PinCodeDialogViewModel, marked as Dagger-generated and carrying
 * empty scope and qualifier metadata annotations.
 */
package com.cytario.security.presentation.pages.pin_code_dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinCodeDialogViewModel_Factory implements Factory<PinCodeDialogViewModel> {
  @Override
  public PinCodeDialogViewModel get() {
    throw null;
  }
}
