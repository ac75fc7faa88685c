/*
 * Supplies the bodies of three sheets on the smart rebalance bot details screen as Compose content
 * lambdas taking (Composer, Int): the assets details sheet, the spot order detail sheet and the
 * date selection section. Each body reads data from the UI model captured at construction and
 * substitutes defaults for missing values. It passes callbacks built from
 * SmartRebalanceBotsDetailsClickHandler or SmartRebalanceCallbacks that route back to the same
 * view model. Each callback is read through the composer's y call. A new one is built and passed
 * to r when A reports the view model as changed or when y returns Composer.Companion.b.
 */
package com.cytario.bot.presentation.details.smart_rebalance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.bot.presentation.details.smart_rebalance.components.AssetsDetailsSheetContentKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetKt;
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem;
import com.cytario.services.bot.domain.entity.bots.BotActiveState;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot;
import com.cytario.util.common.ext.CustomExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SmartRebalanceBotsDetailsContentRenderer implements Function2 {
    /**
     * Selects which sheet body invoke renders: 0 for assets details, 1 for the spot order detail,
     * and any other value for the date selection section.
     */
    public final int caseIndex;
    public final SmartRebalanceBotsDetailsUiModel uiModel;
    public final SmartRebalanceBotsDetailsViewModel viewModel;

    public SmartRebalanceBotsDetailsContentRenderer(SmartRebalanceBotsDetailsUiModel smartRebalanceBotsDetailsUiModel, SmartRebalanceBotsDetailsViewModel smartRebalanceBotsDetailsViewModel, int i) {
        this.caseIndex = i;
        this.uiModel = smartRebalanceBotsDetailsUiModel;
        this.viewModel = smartRebalanceBotsDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // The second argument is an Int of flags. The condition passes the low bit and
                // whether the two low bits differ from 2. When q returns false, the sheet
                // composable is not called and F is called instead.
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    SmartRebalanceBotsDetailsUiModel smartRebalanceBotsDetailsUiModel = this.uiModel;
                    SmartRebalanceBot smartRebalanceBot;
                    List list;
                    // Each field falls back on its own. With a null model, a null bot or a null
                    // field, the sheet gets an empty asset list, empty quote symbols and
                    // BotActiveState.ACTIVE, so a missing bot still yields usable arguments.
                    if (smartRebalanceBotsDetailsUiModel == null || (smartRebalanceBot = smartRebalanceBotsDetailsUiModel.bot) == null || (list = smartRebalanceBot.assets) == null) {
                        list = EmptyList.INSTANCE;
                    }
                    String quoteCoinSymbol;
                    if (smartRebalanceBotsDetailsUiModel == null || (smartRebalanceBot = smartRebalanceBotsDetailsUiModel.bot) == null || (quoteCoinSymbol = smartRebalanceBot.quoteCoinSymbol) == null) {
                        quoteCoinSymbol = "";
                    }
                    String quoteCoinFaSymbol;
                    if (smartRebalanceBotsDetailsUiModel == null || (smartRebalanceBot = smartRebalanceBotsDetailsUiModel.bot) == null || (quoteCoinFaSymbol = smartRebalanceBot.quoteCoinFaSymbol) == null) {
                        quoteCoinFaSymbol = "";
                    }
                    BotActiveState botActiveState;
                    if (smartRebalanceBotsDetailsUiModel == null || (smartRebalanceBot = smartRebalanceBotsDetailsUiModel.bot) == null || (botActiveState = smartRebalanceBot.active) == null) {
                        botActiveState = BotActiveState.ACTIVE;
                    }
                    SmartRebalanceBotsDetailsViewModel smartRebalanceBotsDetailsViewModel = this.viewModel;
                    boolean changed = composer.A(smartRebalanceBotsDetailsViewModel);
                    Object remembered = composer.y();
                    // The dismiss callback (index 10, DismissAssetsDetailsBottomSheet) is created
                    // only when A reports the view model changed or y returned
                    // Composer.Companion.b. Otherwise the instance read from y is reused.
                    if (changed || remembered == Composer.Companion.b) {
                        remembered = new SmartRebalanceBotsDetailsClickHandler(smartRebalanceBotsDetailsViewModel, 10);
                        composer.r(remembered);
                    }
                    AssetsDetailsSheetContentKt.AssetsDetailsSheetContent(list, quoteCoinSymbol, quoteCoinFaSymbol, botActiveState, (Function0) remembered, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.q(flags2 & 1, (flags2 & 3) != 2)) {
                    SmartRebalanceBotsDetailsUiModel smartRebalanceBotsDetailsUiModel2 = this.uiModel;
                    BotTradeHistoryItem botTradeHistoryItem;
                    String proId;
                    // With no model or no selected order, proId becomes null and is handed to
                    // orPlaceholder with "-" as the placeholder argument.
                    if (smartRebalanceBotsDetailsUiModel2 != null && (botTradeHistoryItem = smartRebalanceBotsDetailsUiModel2.selectedOrderToShowDetails) != null) {
                        proId = botTradeHistoryItem.proId;
                    } else {
                        proId = null;
                    }
                    String orderId = CustomExtKt.orPlaceholder(proId, "-");
                    // The title comes from the bots_smart_rebalance string resource, looked up
                    // through the composer.
                    String title = StringResources_androidKt.b(composer2, ir.myter.bit24.R.string.bots_smart_rebalance);
                    SmartRebalanceBotsDetailsViewModel smartRebalanceBotsDetailsViewModel3 = this.viewModel;
                    boolean changed3 = composer2.A(smartRebalanceBotsDetailsViewModel3);
                    Object remembered3 = composer2.y();
                    if (changed3 || remembered3 == Composer.Companion.b) {
                        // Index 11 sends DismissSpotOrderDetailSheet when the detail sheet invokes
                        // it.
                        remembered3 = new SmartRebalanceBotsDetailsClickHandler(smartRebalanceBotsDetailsViewModel3, 11);
                        composer2.r(remembered3);
                    }
                    SpotOrderDetailSheetKt.SpotOrderDetailSheet(orderId, false, title, null, (Function0) remembered3, composer2, 48, 8);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int flags3 = (Integer) obj2;
                if (composer3.q(flags3 & 1, (flags3 & 3) != 2)) {
                    // This branch dereferences uiModel without a null check, so it must only be
                    // built with a non-null model whose dateFilter is set.
                    SelectedRange selectedRange = this.uiModel.dateFilter.selectedRange;
                    SmartRebalanceBotsDetailsViewModel smartRebalanceBotsDetailsViewModel5 = this.viewModel;
                    boolean changed5 = composer3.A(smartRebalanceBotsDetailsViewModel5);
                    Object remembered4 = composer3.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    // The nested test builds the callback in the same cases as the single
                    // condition used elsewhere. Trace: when changed5 is true, it is built. When
                    // changed5 is false and remembered4 equals empty, the else branch builds it.
                    // When changed5 is false and remembered4 holds any other value, remembered4 is
                    // kept.
                    if (changed5 || remembered4 != empty) {
                        if (changed5 || remembered4 == empty) {
                            remembered4 = new SmartRebalanceCallbacks(smartRebalanceBotsDetailsViewModel5, 1);
                            composer3.r(remembered4);
                        }
                    } else {
                        remembered4 = new SmartRebalanceCallbacks(smartRebalanceBotsDetailsViewModel5, 1);
                        composer3.r(remembered4);
                    }
                    Function1 function1 = (Function1) remembered4;
                    boolean changed6 = composer3.A(smartRebalanceBotsDetailsViewModel5);
                    Object remembered5 = composer3.y();
                    if (changed6 || remembered5 == empty) {
                        // Index 5 dismisses the date sheet and clears the selected date; index 6
                        // below only dismisses it. Both are passed to DateSelectionSection in that
                        // order, after the Function1, the current range and 0.
                        remembered5 = new SmartRebalanceBotsDetailsClickHandler(smartRebalanceBotsDetailsViewModel5, 5);
                        composer3.r(remembered5);
                    }
                    Function0 function0 = (Function0) remembered5;
                    boolean changed7 = composer3.A(smartRebalanceBotsDetailsViewModel5);
                    Object remembered6 = composer3.y();
                    if (changed7 || remembered6 == empty) {
                        remembered6 = new SmartRebalanceBotsDetailsClickHandler(smartRebalanceBotsDetailsViewModel5, 6);
                        composer3.r(remembered6);
                    }
                    DateSelectionSectionKt.DateSelectionSection(function1, selectedRange, 0, function0, (Function0) remembered6, composer3, 0);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
