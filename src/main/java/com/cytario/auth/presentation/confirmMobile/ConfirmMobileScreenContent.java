/*
 * Draws the confirm-mobile top section from the view model's navigation argument, passing its
 * title, step count, current step and destination context to ConfirmMobileTopSection. The back
 * callback lives in the composer's slot storage: the stored value is reused when the composer's
 * check on the view model returns false and the slot does not hold Composer.Companion.b. In every
 * other case a fresh callback is built, handed to r and used for this call.
 */
package com.cytario.auth.presentation.confirmMobile;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.model.auth.ConfirmMobileDestination;
import com.cytario.core.domain.model.auth.ConfirmMobileNavArg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ConfirmMobileScreenContent implements Function3<ConfirmMobileScreenUiModel, Composer, Integer, Unit> {
  public final ConfirmMobileScreenViewModel viewModel;

  public ConfirmMobileScreenContent(ConfirmMobileScreenViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Unit invoke(ConfirmMobileScreenUiModel uiModel, Composer $composer, Integer $changed) {
    ConfirmMobileScreenViewModel viewModel = this.viewModel;
    ConfirmMobileNavArg navArg = viewModel.navArg;
    Integer topBarTitle = navArg.topBarTitle;
    ConfirmMobileDestination context = navArg.context;
    int stepCount = navArg.stepCount;
    int currentStep = navArg.currentStep;
    boolean viewModelChanged = $composer.A(viewModel);
    Object onBack = $composer.y();
    // Reuse the remembered back callback unless the view model changed.
    if (!viewModelChanged) {
      if (onBack != Composer.Companion.b) {
        ConfirmMobileScreenKt.ConfirmMobileTopSection(topBarTitle, (Function0) onBack, stepCount, currentStep, context, $composer, 0);
        return Unit.INSTANCE;
      }
    }
    // Kind 0 makes the runner send OnBackClicked to this same view model when the top section
    // calls back.
    onBack = new ConfirmMobileScreenActionRunner(viewModel, 0);
    $composer.r(onBack);
    ConfirmMobileScreenKt.ConfirmMobileTopSection(topBarTitle, (Function0) onBack, stepCount, currentStep, context, $composer, 0);
    return Unit.INSTANCE;
  }
}
