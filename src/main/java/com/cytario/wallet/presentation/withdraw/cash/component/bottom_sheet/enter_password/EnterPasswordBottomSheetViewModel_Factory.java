/*
 * Supplies the enter-password view model to Dagger by building a new instance on each get call,
 * since its constructor takes no arguments.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnterPasswordBottomSheetViewModel_Factory implements Factory<EnterPasswordBottomSheetViewModel> {
  @Override
  public EnterPasswordBottomSheetViewModel get() {
    // Holds no state, so successive calls return distinct objects.
    return new EnterPasswordBottomSheetViewModel();
  }

  public static final class InstanceHolder {
  }
}
