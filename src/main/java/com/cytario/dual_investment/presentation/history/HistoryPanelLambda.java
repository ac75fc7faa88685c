/*
 * Supplies the composable body of one history panel, chosen by kind and fed from a HistoryModel
 * and onAction. Kind 0 builds the history filter sheet from the selected contract type and status,
 * kind 1 builds the coin picker sheet from the selected coin's symbol, and any other kind builds
 * the empty view whose message depends on login, filter state and total count. Every branch builds
 * its callbacks from onAction through the same composer.M, composer.y and composer.r sequence, and
 * calls composer.F instead of drawing when composer.q returns false.
 */
package com.cytario.dual_investment.presentation.history;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cytario.authorization.presentation.manual_authorization.ManualAuthorizationComposableLambda;
import com.cytario.bot.presentation.create.smart_rebalance.components.ActionLambda;
import com.cytario.core.ui.EmptyViewKt;
import com.cytario.core.ui.component.UiActionCallback;
import com.cytario.core.ui.theme.Bit24Theme;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.dual_investment.core.InvestmentStatus;
import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheetKt;
import com.cytario.dual_investment.core.bottomSheet.UiActionForwarder;
import com.cytario.dual_investment.presentation.sheets.inVestmentHistoryFilterSheet.InvestmentHistoryFilterSheetKt;
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType;
import com.cytario.services.dual_investment.domain.entity.Coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the history panels: the filter sheet (0), the coin picker sheet (1)
 * or the empty state (2).
 */
public final class HistoryPanelLambda implements Function2 {
  public final int kind;

  public final HistoryModel model;

  public final Function1 onAction;

  /**
   * This two-argument constructor always selects kind 1, the coin picker sheet; the three-argument
   * constructor is needed for the other panels.
   */
  public HistoryPanelLambda(HistoryModel model, Function1 onAction) {
    kind = 1;
    this.onAction = onAction;
    this.model = model;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    switch (this.kind) {
      case 0: {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
          HistoryModel model = this.model;
          ContractType contractType = model.selectedContractType;
          InvestmentStatus status = model.selectedStatus;
          Function1 onAction = this.onAction;
          // Remembered callbacks are rebuilt only when onAction changed or nothing is cached yet
          boolean firstChanged = composer.M(onAction);
          Object firstAction = composer.y();
          Object empty = Composer.Companion.b;
          if (firstChanged || firstAction == empty) {
            // The two Function0 callbacks of the filter sheet differ only in the integer given to
            // UiActionCallback, 23 here and 24 below, and wrap the same onAction.
            firstAction = new UiActionCallback(23, onAction);
            composer.r(firstAction);
          }
          boolean secondChanged = composer.M(onAction);
          Object onFilterChanged = composer.y();
          if (secondChanged || onFilterChanged == empty) {
            // The filter-change callback is an ActionLambda taking two arguments, which is why it
            // is cast to Function2 while the other two are cast to Function0.
            onFilterChanged = new ActionLambda(9, onAction);
            composer.r(onFilterChanged);
          }
          boolean thirdChanged = composer.M(onAction);
          Object secondAction = composer.y();
          if (thirdChanged || secondAction == empty) {
            secondAction = new UiActionCallback(24, onAction);
            composer.r(secondAction);
          }
          InvestmentHistoryFilterSheetKt.InvestmentHistoryFilterSheet(contractType, status, (Function0) firstAction,
              (Function2) onFilterChanged, (Function0) secondAction, composer, 0);
        } else {
          composer.F();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
          Function1 onAction = this.onAction;
          boolean dismissChanged = composer.M(onAction);
          Object onDismiss = composer.y();
          Object empty = Composer.Companion.b;
          if (dismissChanged || onDismiss == empty) {
            onDismiss = new HistoryActionCallback(0, onAction);
            composer.r(onDismiss);
          }
          Coin selectedCoin = this.model.selectedCoin;
          // A null selectedCoin yields a null symbol instead of an exception, so the sheet
          // receives null when no coin is selected.
          String symbol = selectedCoin != null ? selectedCoin.symbol : null;
          boolean selectChanged = composer.M(onAction);
          Object onCoinSelected = composer.y();
          if (selectChanged || onCoinSelected == empty) {
            // Coin choices go through a UiActionForwarder over onAction, a one-argument function
            // matching the Function1 parameter of the sheet.
            onCoinSelected = new UiActionForwarder(2, onAction);
            composer.r(onCoinSelected);
          }
          // The sheet title is fixed to the chooseCoin string resource rather than taken from the
          // model.
          InvestmentCoinsBottomSheetKt.InvestmentCoinsBottomSheet((Function0) onDismiss, symbol,
              ir.myter.bit24.R.string.chooseCoin, (Function1) onCoinSelected, null, composer, 0);
        } else {
          composer.F();
        }
        return Unit.INSTANCE;
      }
      // Every kind outside 0 and 1 reaches the empty view.
      default: {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
          HistoryModel model = this.model;
          // remember(model.filterState) { model.isFiltered }
          boolean keyChanged = composer.b(model.filterState);
          Object remembered = composer.y();
          if (keyChanged || remembered == Composer.Companion.b) {
            remembered = model.isFiltered;
            composer.r(remembered);
          }
          // Because of that key, isFiltered is read from the model only on first use or when
          // filterState changes; a new isFiltered under the same filterState keeps the earlier
          // value.
          boolean isFiltered = (Boolean) remembered;
          // Both spacing values come from the theme dimens read through the composer, so the
          // padding follows the current theme.
          Modifier modifier = PaddingKt.h(PaddingKt.j(Modifier.Companion, 0.0F,
              Bit24ThemeKt.getDimens(composer).verticalSpacing, 0.0F, 0.0F, 13),
              Bit24ThemeKt.getDimens(composer).horizontalSpacing, 0.0F, 2);
          // Login is checked first: a logged-out user sees loginToSeehistory whatever the filter.
          // For a logged-in, filtered view, totalCount null or 5 gives nothingFound and totalCount
          // 0 gives noAnyInvestment; an unfiltered view always gives noAnyInvestment.
          int messageRes;
          if (!model.isLoggedIn) {
            messageRes = ir.myter.bit24.R.string.loginToSeehistory;
          } else if (isFiltered) {
            Integer totalCount = model.totalCount;
            // The null test comes first so intValue is never called on a null totalCount.
            if (totalCount == null || totalCount.intValue() != 0) {
              messageRes = ir.myter.bit24.R.string.nothingFound;
            } else {
              messageRes = ir.myter.bit24.R.string.noAnyInvestment;
            }
          } else {
            messageRes = ir.myter.bit24.R.string.noAnyInvestment;
          }
          TextStyle textStyle = Bit24ThemeKt.getTypography(composer).body;
          long textColor = Bit24Theme.getColors(composer).secondaryText;
          // The trailing content lambda receives the same model, onAction and cached isFiltered
          // that chose the message.
          EmptyViewKt.EmptyView(modifier, null, Bit24ThemeKt.getDimens(composer).emptyViewImageSize, 0L, messageRes,
              textStyle, textColor, 0, null, null, 0L, 0.0F,
              ComposableLambdaKt.c(-586672005, composer,
                  new ManualAuthorizationComposableLambda(model, onAction, isFiltered)),
              composer, 0, 3072, 7962);
        } else {
          composer.F();
        }
        return Unit.INSTANCE;
      }
    }
  }

  public HistoryPanelLambda(HistoryModel model, Function1 onAction, int kind) {
    this.kind = kind;
    this.model = model;
    this.onAction = onAction;
  }
}
