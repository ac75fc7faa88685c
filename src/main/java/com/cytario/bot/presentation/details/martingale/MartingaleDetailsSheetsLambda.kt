/*
 * Drives four bottom sheets and two dialogs for the martingale details screen from one nullable ui
 * model. Four LaunchedEffects, each keyed on one entry of uiModel.sheetStates, move the matching
 * BottomSheetState to follow the model. Their blocks are remembered and rebuilt when the ui model
 * instance or that sheet state changes. When the model is present, the success and end-bot dialogs
 * appear under their flags, and then all four sheets are composed with remembered dismiss
 * callbacks that send actions to the view model. Each conditional branch opens its own replace
 * group, so when a flag flips the slot table swaps that whole group instead of misaligning later
 * calls.
 */
package com.cytario.bot.presentation.details.martingale

import androidx.compose.foundation.gestures.i_2
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.BotSuccessfullyEditedDialog
import com.cytario.bot.presentation.component.DeactivateBotDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.coroutines.CoroutineScope

/**
 * From the effects and sheets below, the first state follows the edit sheet, the second the filter
 * sheet, the third the date selector and the fourth the spot order detail sheet.
 */
@Suppress("UNCHECKED_CAST")
class MartingaleDetailsSheetsLambda(
    val firstSheetState: BottomSheetState,
    val secondSheetState: BottomSheetState,
    val thirdSheetState: BottomSheetState,
    val fourthSheetState: BottomSheetState,
    val viewModel: MartingaleDetailsViewModel,
    val navController: NavHostController
) : Function4<MartingaleDetailsUiModel?, SnackbarHostState, Composer, Int, Unit> {
    override operator fun invoke(
        uiModel: MartingaleDetailsUiModel?,
        snackbarHostState: SnackbarHostState,
        composer: Composer,
        changed: Int
    ) {
        // Keep each sheet in sync with the value held in the ui model
        val editSheetValue = uiModel?.sheetStates?.editSheetState
        // A non-short-circuit or is used so both changed checks run on every pass, which keeps the
        // slots they read in step between compositions.
        val editInvalid = composer.changedInstance(uiModel) or composer.changed(firstSheetState)
        var editEffect = composer.rememberedValue()
        if (editInvalid || editEffect === Composer.Empty) {
            editEffect = `MartingaleDetailsScreenKt$MartingaleDetailsScreen$5$1$1`(uiModel, firstSheetState, null)
            composer.updateRememberedValue(editEffect)
        }
        // The effect restarts only when editSheetValue changes. A freshly remembered block with
        // the same key value does not relaunch it.
        LaunchedEffect(editSheetValue, editEffect as suspend CoroutineScope.() -> Unit, composer, 0)

        val filterSheetValue = uiModel?.sheetStates?.filterSheetState
        // Same pattern as the edit sheet, keyed on the filter sheet value and the second state.
        val filterInvalid = composer.changedInstance(uiModel) or composer.changed(secondSheetState)
        var filterEffect = composer.rememberedValue()
        if (filterInvalid || filterEffect === Composer.Empty) {
            filterEffect = `MartingaleDetailsScreenKt$MartingaleDetailsScreen$5$2$1`(uiModel, secondSheetState, null)
            composer.updateRememberedValue(filterEffect)
        }
        LaunchedEffect(filterSheetValue, filterEffect as suspend CoroutineScope.() -> Unit, composer, 0)

        val dateSelectorSheetValue = uiModel?.sheetStates?.dateSelectorSheetState
        // Same pattern for the date selector, tied to the third state.
        val dateSelectorInvalid = composer.changedInstance(uiModel) or composer.changed(thirdSheetState)
        var dateSelectorEffect = composer.rememberedValue()
        if (dateSelectorInvalid || dateSelectorEffect === Composer.Empty) {
            dateSelectorEffect = `MartingaleDetailsScreenKt$MartingaleDetailsScreen$5$3$1`(uiModel, thirdSheetState, null)
            composer.updateRememberedValue(dateSelectorEffect)
        }
        LaunchedEffect(dateSelectorSheetValue, dateSelectorEffect as suspend CoroutineScope.() -> Unit, composer, 0)

        val spotOrderDetailSheetValue = uiModel?.sheetStates?.spotOrderDetailSheetState
        // Same pattern for the spot order detail, tied to the fourth state.
        val spotOrderDetailInvalid = composer.changedInstance(uiModel) or composer.changed(fourthSheetState)
        var spotOrderDetailEffect = composer.rememberedValue()
        if (spotOrderDetailInvalid || spotOrderDetailEffect === Composer.Empty) {
            spotOrderDetailEffect = `MartingaleDetailsScreenKt$MartingaleDetailsScreen$5$4$1`(uiModel, fourthSheetState, null)
            composer.updateRememberedValue(spotOrderDetailEffect)
        }
        LaunchedEffect(spotOrderDetailSheetValue, spotOrderDetailEffect as suspend CoroutineScope.() -> Unit, composer, 0)

        // The null and non-null cases use different group keys. With no model the group stays
        // empty, so no dialog or sheet is composed.
        if (uiModel == null) {
            composer.startReplaceGroup(-886281970)
        } else {
            composer.startReplaceGroup(-886281969)
            // The dismiss callback wraps the view model and is rebuilt only when the view model
            // instance changes.
            if (uiModel.showSuccessEditDialog) {
                composer.startReplaceGroup(-1739860058)
                val invalid = composer.changedInstance(viewModel)
                var onDismiss = composer.rememberedValue()
                if (invalid || onDismiss === Composer.Empty) {
                    onDismiss = MartingaleDetailsCallback(viewModel, 10)
                    composer.updateRememberedValue(onDismiss)
                }
                BotSuccessfullyEditedDialog(onDismiss as () -> Unit, composer, 0)
            } else {
                // The empty group keeps one open group for the shared endReplaceGroup below,
                // whichever branch runs.
                composer.startReplaceGroup(-1744353043)
            }
            composer.endReplaceGroup()

            if (uiModel.showEndBotDialog) {
                composer.startReplaceGroup(-2134321119)
                val bot = uiModel.bot
                // A missing bot shows no end dialog even when showEndBotDialog is set, and leaves
                // only an empty inner group.
                if (bot == null) {
                    composer.startReplaceGroup(-1739445248)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1739445247)
                    // For example, with base BTC and quote USDT, botInfo becomes the martingale
                    // title followed by " BTC/USDT".
                    val botInfo = stringResource(R.string.bots_martingale, composer, 0) + " " +
                        bot.baseCoinSymbol + "/" + bot.quoteCoinSymbol
                    val endBotInvalid = composer.changedInstance(viewModel)
                    var onEndBot = composer.rememberedValue()
                    if (endBotInvalid || onEndBot === Composer.Empty) {
                        // Both the end and dismiss callbacks are remembered separately, each keyed
                        // only on the view model instance.
                        onEndBot = MartingaleEndBotLambda(viewModel)
                        composer.updateRememberedValue(onEndBot)
                    }
                    val dismissInvalid = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === Composer.Empty) {
                        onDismiss = MartingaleDetailsValueCallback(viewModel, 2)
                        composer.updateRememberedValue(onDismiss)
                    }
                    DeactivateBotDialog(
                        BotType.MARTINGALE,
                        botInfo,
                        bot.id,
                        onEndBot as (BotType, String) -> Unit,
                        onDismiss as (Any?) -> Unit,
                        composer,
                        6,
                        0,
                    )
                    // Closes the inner group from the non-null bot branch. The null branch closed
                    // its own group right away.
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(-1744353043)
            }
            // Closes either the end-dialog group or the empty group from the else branch.
            composer.endReplaceGroup()

            // Each sheet gets its own remembered dismiss callback built from the view model, and
            // all four sheets stay in the composition whether or not they are expanded.
            val firstInvalid = composer.changedInstance(viewModel)
            var onFirstDismiss = composer.rememberedValue()
            if (firstInvalid || onFirstDismiss === Composer.Empty) {
                onFirstDismiss = MartingaleDetailsCallback(viewModel, 11)
                composer.updateRememberedValue(onFirstDismiss)
            }
            // The first sheet's content is built from the ui model, the nav controller and the
            // view model.
            Bit24ProBottomSheet(
                null, firstSheetState, onFirstDismiss as () -> Unit, false, 0L, null, 0f, false, null,
                composableLambda(composer, 1335658039, true, i_2(uiModel, navController, viewModel, 12)),
                composer, 805306368, 505,
            )

            val fourthInvalid = composer.changedInstance(viewModel)
            var onFourthDismiss = composer.rememberedValue()
            if (fourthInvalid || onFourthDismiss === Composer.Empty) {
                onFourthDismiss = MartingaleDetailsCallback(viewModel, 1)
                composer.updateRememberedValue(onFourthDismiss)
            }
            // MartingaleSheetContent takes the index 0, 1 or 2 for the fourth, second and third
            // sheets, so one content class serves three sheets.
            Bit24ProBottomSheet(
                null, fourthSheetState, onFourthDismiss as () -> Unit, false, 0L, null, 0f, false, null,
                composableLambda(composer, -170050258, true, MartingaleSheetContent(uiModel, viewModel, 0)),
                composer, 805306368, 505,
            )

            val secondInvalid = composer.changedInstance(viewModel)
            var onSecondDismiss = composer.rememberedValue()
            if (secondInvalid || onSecondDismiss === Composer.Empty) {
                onSecondDismiss = MartingaleDetailsCallback(viewModel, 2)
                composer.updateRememberedValue(onSecondDismiss)
            }
            Bit24ProBottomSheet(
                null, secondSheetState, onSecondDismiss as () -> Unit, false, 0L, null, 0f, false, null,
                composableLambda(composer, 1293587759, true, MartingaleSheetContent(uiModel, viewModel, 1)),
                composer, 805306368, 505,
            )

            val thirdInvalid = composer.changedInstance(viewModel)
            var onThirdDismiss = composer.rememberedValue()
            if (thirdInvalid || onThirdDismiss === Composer.Empty) {
                onThirdDismiss = MartingaleDetailsCallback(viewModel, 3)
                composer.updateRememberedValue(onThirdDismiss)
            }
            Bit24ProBottomSheet(
                null, thirdSheetState, onThirdDismiss as () -> Unit, false, 0L, null, 0f, false, null,
                composableLambda(composer, -1537741520, true, MartingaleSheetContent(uiModel, viewModel, 2)),
                composer, 805306368, 505,
            )
        }
        // Closes the outer group opened for either the null or the non-null ui model.
        composer.endReplaceGroup()
    }
}
