/*
 * Compose content lambda that shows the screen's price-field popup error in a PopUpInfoBox. It
 * turns the model's UiText into a string with the current composer and colors the box with the
 * theme's popUpInfoBoxColor.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.UiTextKt;
import com.cytario.core.ui.component.PopUpInfoBoxKt;
import com.cytario.core.ui.theme.Bit24Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DepositOnlineGatewayInfoBoxContent implements Function2<Composer, Integer, Unit> {
  public final DepositOnlineGatewayScreenUiModel model;

  public DepositOnlineGatewayInfoBoxContent(DepositOnlineGatewayScreenUiModel model) {
    this.model = model;
  }

  @Override
  public Unit invoke(Composer composer, Integer changed) {
    int value = changed;
    if (composer.q(value & 1, (value & 3) != 2)) {
      PopUpInfoBoxKt.PopUpInfoBox(
          null,
          UiTextKt.asString(model.getPriceFieldPopupError(), composer),
          null,
          null,
          null,
          0.0f,
          Bit24Theme.currentColorSystem(composer).popUpInfoBoxColor,
          null,
          composer,
          0,
          379
      );
    } else {
      // Taken when composer.q returns false, so nothing is drawn in this call.
      composer.F();
    }
    return Unit.INSTANCE;
  }
}
