/*
 * Sheet content for one spot order's details, taking a Composer and an int flags value. It reads
 * the selected BotTradeHistoryItem from the stored ui model, turns its proId and bot type string
 * into sheet arguments, and passes them with a branch-5 OrdersHistorySheetLauncher to
 * SpotOrderDetailSheet. The launcher depends only on scope and sheet state.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import androidx.compose.runtime.Composer;

import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetKt;
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem;
import com.cytario.util.common.ext.CustomExtKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OrdersHistorySpotDetailContent implements Function2 {

    public final BotOrdersHistoryTabUiModel uiModel;

    public final CoroutineScope scope;

    public final BottomSheetState sheetState;

    public OrdersHistorySpotDetailContent(BotOrdersHistoryTabUiModel botOrdersHistoryTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.uiModel = botOrdersHistoryTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Flags follow the same rule as in the filter content. For example, 3 gives (1, true) and
        // 2 gives (0, false); when composer.q returns false, only composer.F runs.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            BotOrdersHistoryTabUiModel botOrdersHistoryTabUiModel = this.uiModel;
            BotTradeHistoryItem selectedBot = botOrdersHistoryTabUiModel.selectedBotForDetails;
            // proId, or null when no item is selected, goes through CustomExtKt.orPlaceholder with
            // "-" as its second argument.
            String strOrPlaceholder = CustomExtKt.orPlaceholder(selectedBot != null ? selectedBot.proId : null, "-");
            BotTradeHistoryItem botTradeHistoryItem = botOrdersHistoryTabUiModel.selectedBotForDetails;
            // Unlike proId, botTypeStr gets no fallback and stays null when no item is selected.
            String botTypeStr = botTradeHistoryItem != null ? botTradeHistoryItem.botTypeStr : null;
            CoroutineScope coroutineScope = this.scope;
            boolean zA = composer.A(coroutineScope);
            BottomSheetState bottomSheetState = this.sheetState;
            boolean zM = zA | composer.M(bottomSheetState);
            Object objY = composer.y();
            // A new launcher is built and given to composer.r only when a check flag is true or
            // composer.y returned Composer.Companion.b.
            if (zM || objY == Composer.Companion.b) {
                objY = new OrdersHistorySheetLauncher(coroutineScope, bottomSheetState, 5);
                composer.r(objY);
            }
            // false, null, 48 and 8 are fixed arguments passed through unchanged.
            SpotOrderDetailSheetKt.SpotOrderDetailSheet(strOrPlaceholder, false, botTypeStr, null, (Function0) objY, composer, 48, 8);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
