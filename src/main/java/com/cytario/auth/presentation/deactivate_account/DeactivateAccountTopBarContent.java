/*
 * Draws the deactivate-account screen's authorization top bar with the close drawable and the
 * current theme's background colour. The close callback is built from the view model and kept in
 * composer slot storage between calls.
 */
package com.cytario.auth.presentation.deactivate_account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.cytario.core.ui.component.Bit24ProAuthorizationTopBarKt;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DeactivateAccountTopBarContent implements Function3<DeactivateAccountScreenUiModel, Composer, Integer, Unit> {
  public final DeactivateAccountScreenViewModel viewModel;

  public DeactivateAccountTopBarContent(DeactivateAccountScreenViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Unit invoke(DeactivateAccountScreenUiModel uiModel, Composer $composer, Integer $changed) {
    int changed = $changed;
    // The second argument tests bits 0x11 against 16: changed 0 gives 0 != 16, which is true,
    // while changed 16 gives 16 & 17 = 16, so q receives false. When q returns false, F runs
    // instead of drawing.
    if ($composer.q(changed & 1, (changed & 0x11) != 16)) {
      DynamicProvidableCompositionLocal colorSystemLocal = Bit24ThemeKt.LocalColorSystem;
      long background = Bit24Theme.currentColorSystem($composer).background;
      Integer closeIcon = ir.myter.bit24.R.drawable.ic_close_2;
      DeactivateAccountScreenViewModel viewModel = this.viewModel;
      boolean viewModelChanged = $composer.A(viewModel);
      Object onClose = $composer.y();
      // Reuse the remembered close callback unless the view model changed.
      if (viewModelChanged || onClose == Composer.Companion.b) {
        // The callback is a kind-0 DeactivateAccountViewModelAction over this view model, passed
        // to the top bar as its eighth argument.
        onClose = new DeactivateAccountViewModelAction(viewModel, 0);
        $composer.r(onClose);
      }
      Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(null, closeIcon, null, null, background, null, null, (Function0) onClose, null, null,
          $composer, 384, 873);
    } else {
      $composer.F();
    }
    return Unit.INSTANCE;
  }
}
