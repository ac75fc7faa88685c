/*
 * Draws the bonus history bottom sheets for a non-null UI model. Three filter sheets get their
 * content from `IndustrialCalculatorsComposableLeaf` in modes 0, 1 and 2, each paired with its own
 * sheet state. A remembered suspend block built by `MarginBonusHistoryTabContent41` from the model
 * and the detail sheet is handed to `EffectsKt.e`, keyed on the model's `bottomSheetState`. Last
 * comes the detail sheet, whose callback sends `HideTransactionExtraData`. The snackbar host state
 * is not read.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function4

/**
 * Hosts the status, range and coin filter sheets and the bonus detail sheet.
 */
class BonusHistorySheetsContentLambda(
    val statusSheet: BottomSheetState,
    val rangeSheet: BottomSheetState,
    val coinSheet: BottomSheetState,
    val detailSheet: BottomSheetState,
    val viewModel: MarginBonusHistoryViewModel,
    val scope: CoroutineScope
) : Function4<MarginBonusHistoryUiModel?, SnackbarHostState, Composer, Int, Unit> {
    override fun invoke(uiModel: MarginBonusHistoryUiModel?, snackbarHostState: SnackbarHostState, composer: Composer, changed: Int) {
        // Each branch opens a group with a different key, so the null and non-null cases do not
        // share composer slots.
        if (uiModel == null) {
            composer.startReplaceableGroup(312747861)
        } else {
            composer.startReplaceableGroup(312747862)
            Bit24ProBottomSheet(
                null, statusSheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(761802741, composer, IndustrialCalculatorsComposableLeaf(uiModel, scope, statusSheet, viewModel, 0)),
                composer, 805306368, 509
            )
            Bit24ProBottomSheet(
                null, rangeSheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(1931368990, composer, IndustrialCalculatorsComposableLeaf(uiModel, scope, rangeSheet, viewModel, 1)),
                composer, 805306368, 509
            )
            Bit24ProBottomSheet(
                null, coinSheet, null, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(-1838792195, composer, IndustrialCalculatorsComposableLeaf(uiModel, scope, coinSheet, viewModel, 2)),
                composer, 805306368, 509
            )
            val bottomSheetValue: BottomSheetValue = uiModel.bottomSheetState
            // The effect block is rebuilt when the model instance or the detail sheet state
            // changes.
            val invalid4 = composer.changedInstance(uiModel) or composer.changed(detailSheet)
            var it4 = composer.rememberedValue()
            if (invalid4 || it4 === Composer.Empty) {
                val MarginBonusHistoryTabContent41 = MarginBonusHistoryTabContent41(uiModel, detailSheet, null)
                composer.updateRememberedValue(MarginBonusHistoryTabContent41)
                it4 = MarginBonusHistoryTabContent41
            }
            // The block is passed together with `bottomSheetValue` as its key. A new value of the
            // model's `bottomSheetState` causes it to be handed over afresh.
            EffectsKt.e(composer, bottomSheetValue, it4 as suspend CoroutineScope.() -> Unit)
            val invalid5 = composer.changedInstance(viewModel)
            var it5 = composer.rememberedValue()
            // The detail sheet's callback is rebuilt only when the view model instance changes.
            if (invalid5 || it5 === Composer.Empty) {
                val invoke = {
                    viewModel.process(Action3.HideTransactionExtraData)
                    Unit
                }
                composer.updateRememberedValue(invoke)
                it5 = invoke
            }
            // This is the only one of the four sheets given a callback in its third argument. That
            // callback sends `HideTransactionExtraData`.
            Bit24ProBottomSheet(
                null, detailSheet, it5 as Function0<Unit>, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(-1313986084, composer, MarginBonusHistoryDetailContent(uiModel, viewModel)),
                composer, 805306368, 505
            )
        }
        // A single call closes whichever of the two groups the branch opened, so both paths stay
        // balanced.
        composer.endReplaceableGroup()
    }
}
