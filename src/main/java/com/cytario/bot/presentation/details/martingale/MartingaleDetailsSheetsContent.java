/*
 * Supplies the composable body of one of three sheets on the Martingale details screen, chosen by
 * kind: 0 shows the selected order's detail sheet, 1 shows the bots filter sheet, and any other
 * kind shows the date selection section. Each body reads its inputs from the held UI model and
 * wires its callbacks to the view model, mostly through MartingaleDetailsActionLambda instances
 * whose kind numbers pick the action sent. Callbacks are read back from the composer with y and
 * replaced only under the A or sentinel check, so an existing one is reused otherwise.
 */
package com.cytario.bot.presentation.details.martingale;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.orders.core.BotsFilterSheetKt;
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetKt;
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType;
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType;
import com.cytario.services.bot.domain.entity.botHistory.BotTabType;
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem;
import com.cytario.util.common.ext.CustomExtKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MartingaleDetailsSheetsContent implements Function2 {
    public final int kind;
    /**
     * State the sheet reads on each invocation; values are taken from this object, not fetched
     * again from the view model here.
     */
    public final MartingaleDetailsUiModel uiModel;
    /**
     * Target of every callback the sheets create, and the value checked with A to decide whether
     * cached callbacks must be rebuilt.
     */
    public final MartingaleDetailsViewModel viewModel;

    public MartingaleDetailsSheetsContent(MartingaleDetailsUiModel martingaleDetailsUiModel, MartingaleDetailsViewModel martingaleDetailsViewModel, int i) {
        this.kind = i;
        this.uiModel = martingaleDetailsUiModel;
        this.viewModel = martingaleDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument carries flags: with 2, (2 & 3) == 2, so the second value
                // given to q is false; with 3 it is true. When q returns false, the body is
                // skipped and F is called instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BotTradeHistoryItem botTradeHistoryItem = this.uiModel.selectedOrderToShowDetails;
                    // With no selected order, proId is taken as null and orDefault receives "-" as
                    // its fallback.
                    String str3 = CustomExtKt.orDefault(botTradeHistoryItem != null ? botTradeHistoryItem.proId : null, "-");
                    String str = StringResources_androidKt.b(composer, R.string.bots_martingale);
                    boolean A = composer.A(this.viewModel);
                    MartingaleDetailsViewModel martingaleDetailsViewModel = this.viewModel;
                    Object y = composer.y();
                    // A new callback is created and passed to r when A returns true for the view
                    // model or y returns the Composer.Companion.b sentinel; otherwise the object
                    // from y is reused.
                    if (A || y == Composer.Companion.b) {
                        // Kind 4 sends DismissSpotOrderDetailSheet, the same action kind 1 sends.
                        y = new MartingaleDetailsActionLambda(martingaleDetailsViewModel, 4);
                        composer.r(y);
                    }
                    SpotOrderDetailSheetKt.SpotOrderDetailSheet(str3, false, str, null, (Function0) y, composer, 48, 8);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    MartingaleDetailsUiModel martingaleDetailsUiModel = this.uiModel;
                    BotTabType botTabType = martingaleDetailsUiModel.selectedListType;
                    // Order type and status come from the model's current selection and are passed
                    // to the filter sheet along with the selected tab.
                    BotOrderType orderType = martingaleDetailsUiModel.selectedOrderType();
                    BotOrderStatusType orderStatus = martingaleDetailsUiModel.selectedOrderStatus();
                    boolean A2 = composer2.A(this.viewModel);
                    MartingaleDetailsViewModel martingaleDetailsViewModel2 = this.viewModel;
                    Object y2 = composer2.y();
                    if (A2 || y2 == Composer.Companion.b) {
                        y2 = new MartingaleDetailsScreenLambda(1, martingaleDetailsViewModel2);
                        composer2.r(y2);
                    }
                    Function3 function3 = (Function3) y2;
                    boolean A3 = composer2.A(this.viewModel);
                    MartingaleDetailsViewModel martingaleDetailsViewModel3 = this.viewModel;
                    Object y3 = composer2.y();
                    if (A3 || y3 == Composer.Companion.b) {
                        // Kind 5 dismisses the filter sheet and then sends OnCancelFilters.
                        y3 = new MartingaleDetailsActionLambda(martingaleDetailsViewModel3, 5);
                        composer2.r(y3);
                    }
                    Function0 function0 = (Function0) y3;
                    boolean A4 = composer2.A(this.viewModel);
                    MartingaleDetailsViewModel martingaleDetailsViewModel4 = this.viewModel;
                    Object y4 = composer2.y();
                    if (A4 || y4 == Composer.Companion.b) {
                        // Kind 6 only dismisses the filter sheet.
                        y4 = new MartingaleDetailsActionLambda(martingaleDetailsViewModel4, 6);
                        composer2.r(y4);
                    }
                    BotsFilterSheetKt.BotsFilterSheet(orderType, null, orderStatus, botTabType, function3, function0, (Function0) y4, composer2, 3072, 2);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The date section is given the range currently held in the transactions
                    // orders filter.
                    SelectedRange selectedRange = this.uiModel.transactionsOrdersFilter.selectedRange;
                    boolean A5 = composer3.A(this.viewModel);
                    MartingaleDetailsViewModel martingaleDetailsViewModel5 = this.viewModel;
                    Object y5 = composer3.y();
                    if (A5 || y5 == Composer.Companion.b) {
                        // One-argument callback built by MartingaleDetailsCallback kind 1 and
                        // passed as DateSelectionSection's first argument.
                        y5 = new MartingaleDetailsCallback(martingaleDetailsViewModel5, 1);
                        composer3.r(y5);
                    }
                    Function1 function1 = (Function1) y5;
                    boolean A6 = composer3.A(this.viewModel);
                    MartingaleDetailsViewModel martingaleDetailsViewModel6 = this.viewModel;
                    Object y6 = composer3.y();
                    if (A6 || y6 == Composer.Companion.b) {
                        // Kind 8 dismisses the date sheet and then sends OnDateSelected(null); it
                        // is passed before the kind 9 callback, which only dismisses.
                        y6 = new MartingaleDetailsActionLambda(martingaleDetailsViewModel6, 8);
                        composer3.r(y6);
                    }
                    Function0 function02 = (Function0) y6;
                    boolean A7 = composer3.A(this.viewModel);
                    MartingaleDetailsViewModel martingaleDetailsViewModel7 = this.viewModel;
                    Object y7 = composer3.y();
                    if (A7 || y7 == Composer.Companion.b) {
                        y7 = new MartingaleDetailsActionLambda(martingaleDetailsViewModel7, 9);
                        composer3.r(y7);
                    }
                    DateSelectionSectionKt.DateSelectionSection(function1, selectedRange, 0, function02, (Function0) y7, composer3, 0);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }
}
