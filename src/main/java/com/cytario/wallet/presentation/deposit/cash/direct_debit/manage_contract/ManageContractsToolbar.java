/*
 * Composable toolbar lambda for the manage contracts screen. It takes the ui model, the composer
 * and the change flags. When the composer check passes, it draws a themed toolbar with a title and
 * a close icon. The close click handler is kept through the composer and rebuilt only when the
 * view model changes.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Toolbar of the manage contracts screen; its close button navigates back.
public final class ManageContractsToolbar implements Function3 {
  public final ManageDirectDebitContractsScreenViewModel viewModel;

  public ManageContractsToolbar(ManageDirectDebitContractsScreenViewModel manageDirectDebitContractsScreenViewModel) {
    this.viewModel = manageDirectDebitContractsScreenViewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    ManageDirectDebitContractsScreenUiModel uiModel = (ManageDirectDebitContractsScreenUiModel) obj;
    Composer composer = (Composer) obj2;
    // Masks the third argument's flags: bit 1 and whether bits 1 and 5 (mask 17) differ from 16 go
    // to the composer. The toolbar is drawn only when that call returns true; otherwise the else
    // branch runs.
    if (composer.q(((Integer) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
      TextStyle titleTextStyle = Bit24ThemeKt.currentTypography(composer).titleStyle;
      long titleTextColor = Bit24Theme.currentColorSystem(composer).toolbarTitleColor;
      Integer titleTextId = Integer.valueOf(R.string.manageDirectDebitContracts);
      boolean viewModelChanged = composer.A(this.viewModel);
      Object rememberedValue = composer.y();
      // A new handler with index 1, which dispatches NavigateBack, is built when the view model
      // changed or the stored value equals Composer.Companion.b. It is then handed to the
      // composer; otherwise the stored handler is reused.
      if (viewModelChanged || rememberedValue == Composer.Companion.b) {
        rememberedValue = new ManageContractsClickHandler(this.viewModel, 1);
        composer.r(rememberedValue);
      }

      // Title resource, style and colour, the close drawable and the remembered handler are passed
      // in place; the trailing integers are passed as they stand.
      Bit24ProToolbarKt.Bit24ProToolbar(null, titleTextId, null, titleTextStyle, 0L, null, null, null, null, false, R.drawable.ic_close_2, false, titleTextColor, 0L, 0L, 0.0f, 0L, 0L, null, null, null, null, null, null, null, (Function0) rememberedValue, composer, 0, 0, 0, 33549301);
    } else {
      composer.F();
    }

    return Unit.INSTANCE;
  }
}
