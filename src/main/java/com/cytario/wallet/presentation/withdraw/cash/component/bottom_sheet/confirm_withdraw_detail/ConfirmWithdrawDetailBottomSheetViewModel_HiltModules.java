/*
 * Groups the two Hilt modules tied to the confirm-withdraw-detail bottom sheet view model.
 * BindsModule is installed in the ViewModel component and KeyModule in the activity-retained
 * component; neither declares members here.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ConfirmWithdrawDetailBottomSheetViewModel.class)
public final class ConfirmWithdrawDetailBottomSheetViewModel_HiltModules {

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
