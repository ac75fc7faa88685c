/*
 * Hosts the dialogs and bottom sheets of the spot grid details screen. When a ui model is present,
 * it first ties each of four BottomSheetState objects to its matching sheet value in the ui model
 * through remembered effect blocks. It then shows the finish-bot dialog when finishBotDialogData
 * is set, the edit sheet when a bot is loaded, and three more sheets whose bodies come from
 * SpotGridSheetContent with indices 0, 1 and 2. Confirm and dismiss callbacks are kept in
 * remembered slots and rebuilt only when the view model instance changes, and a null ui model
 * renders nothing.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.navigation.NavHostController

import com.cytario.bot.presentation.component.DeactivateBotDialog
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.functions.Function4

@Suppress("UNCHECKED_CAST")
class SpotGridBotDetailsSheets(
    val valueSheetState: BottomSheetState,
    val secondSheetState: BottomSheetState,
    val thirdSheetState: BottomSheetState,
    val fourthSheetState: BottomSheetState,
    val viewModel: SpotGridBotsDetailsViewModel,
    val navController: NavHostController,
) : Function4<SpotGridBotsDetailsUiModel?, SnackbarHostState, Composer, Int?, Unit> {
    override fun invoke(
        uiModel: SpotGridBotsDetailsUiModel?,
        snackbarHostState: SnackbarHostState,
        composer: Composer,
        changed: Int?,
    ) {
        // The null and non-null cases open replace groups with different keys, so their contents
        // never share slots. The single endReplaceGroup at the end closes whichever group was
        // opened.
        if (uiModel == null) {
            composer.startReplaceGroup(2047460013)
        } else {
            composer.startReplaceGroup(2047460014)

            // Each sheet state follows its value in the ui model.
            val editSheetValue = uiModel.editSheetValue
            // `or` evaluates both sides, so both changed checks run on every pass. The effect
            // block is rebuilt when either the ui model instance or the value sheet state changes.
            val firstChanged = composer.changedInstance(uiModel) or composer.changed(valueSheetState)
            var firstEffect = composer.rememberedValue()
            if (firstChanged || firstEffect === Composer.Empty) {
                firstEffect = `SpotGridBotsDetailsScreenKt$SpotGridBotDetailsScreen$5$1$1$1`(uiModel, valueSheetState, null)
                composer.updateRememberedValue(firstEffect)
            }
            EffectsKt.e(composer, editSheetValue, firstEffect as suspend CoroutineScope.() -> Unit)

            // The second, third and fourth sheets repeat the same pattern, each pairing its own
            // sheet state with its own value from the ui model.
            val secondSheetValue = uiModel.secondSheetValue
            val secondChanged = composer.changedInstance(uiModel) or composer.changed(secondSheetState)
            var secondEffect = composer.rememberedValue()
            if (secondChanged || secondEffect === Composer.Empty) {
                secondEffect = `SpotGridBotsDetailsScreenKt$SpotGridBotDetailsScreen$5$1$2$1`(uiModel, secondSheetState, null)
                composer.updateRememberedValue(secondEffect)
            }
            EffectsKt.e(composer, secondSheetValue, secondEffect as suspend CoroutineScope.() -> Unit)

            val thirdSheetValue = uiModel.thirdSheetValue
            val thirdChanged = composer.changedInstance(uiModel) or composer.changed(thirdSheetState)
            var thirdEffect = composer.rememberedValue()
            if (thirdChanged || thirdEffect === Composer.Empty) {
                thirdEffect = `SpotGridBotsDetailsScreenKt$SpotGridBotDetailsScreen$5$1$3$1`(uiModel, thirdSheetState, null)
                composer.updateRememberedValue(thirdEffect)
            }
            EffectsKt.e(composer, thirdSheetValue, thirdEffect as suspend CoroutineScope.() -> Unit)

            val fourthSheetValue = uiModel.fourthSheetValue
            val fourthChanged = composer.changedInstance(uiModel) or composer.changed(fourthSheetState)
            var fourthEffect = composer.rememberedValue()
            if (fourthChanged || fourthEffect === Composer.Empty) {
                fourthEffect = `SpotGridBotsDetailsScreenKt$SpotGridBotDetailsScreen$5$1$4$1`(uiModel, fourthSheetState, null)
                composer.updateRememberedValue(fourthEffect)
            }
            EffectsKt.e(composer, fourthSheetValue, fourthEffect as suspend CoroutineScope.() -> Unit)

            val finishBotDialogData = uiModel.finishBotDialogData
            // Even when no dialog shows, an empty group with its own key is opened and closed, so
            // both outcomes keep the same group structure around the sheets that follow.
            if (finishBotDialogData == null) {
                composer.startReplaceGroup(-1317931020)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1317931019)
                // The dialog type is always SPOT_GRID, and only the name comes from the dialog
                // data.
                val type = BotType.SPOT_GRID
                val dialogName = finishBotDialogData.dialogName
                // Confirm is remembered before dismiss, and the two rememberedValue reads must
                // keep this order on each pass.
                val confirmChanged = composer.changedInstance(viewModel)
                var onConfirm = composer.rememberedValue()
                if (confirmChanged || onConfirm === Composer.Empty) {
                    onConfirm = FinishBotConfirmHandler(viewModel)
                    composer.updateRememberedValue(onConfirm)
                }
                val dismissChanged = composer.changedInstance(viewModel)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === Composer.Empty) {
                    // Index 3 of SpotGridBotDetailsActionHandler sends DismissFinishBotDialog
                    // whatever Boolean the dialog reports.
                    onDismiss = SpotGridBotDetailsActionHandler(viewModel, 3)
                    composer.updateRememberedValue(onDismiss)
                }
                DeactivateBotDialog(
                    type,
                    dialogName,
                    null,
                    onConfirm as Function2<BotType, String, Unit>,
                    onDismiss as Function1<Boolean, Unit>,
                    composer,
                    6,
                    4,
                )
                composer.endReplaceGroup()
            }

            val bot = uiModel.bot
            // The edit sheet is composed only for a non-null bot, because its body reads the bot's
            // fields. It is driven by valueSheetState, the same state the first effect block
            // follows.
            if (bot == null) {
                composer.startReplaceGroup(-1317329217)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1317329216)
                val editDismissChanged = composer.changedInstance(viewModel)
                var onEditDismiss = composer.rememberedValue()
                if (editDismissChanged || onEditDismiss === Composer.Empty) {
                    // The edit sheet is dismissed through SpotGridBotsDetailsActionHandler with
                    // index 10.
                    onEditDismiss = SpotGridBotsDetailsActionHandler(viewModel, 10)
                    composer.updateRememberedValue(onEditDismiss)
                }
                Bit24ProBottomSheet(
                    null, valueSheetState, onEditDismiss as Function0<Unit>, false, 0L, null, 0.0f, false, null,
                    ComposableLambdaKt.c(-682385610, composer, EditBotSheetContent(navController, bot, viewModel)),
                    composer, 805306368, 505,
                )
                composer.endReplaceGroup()
            }

            // The remaining sheets are composed whenever the ui model exists, in the order third,
            // fourth, second. Their dismiss handlers use indices 11, 1 and 2, and their bodies use
            // SpotGridSheetContent with indices 0, 1 and 2.
            val thirdDismissChanged = composer.changedInstance(viewModel)
            var onThirdDismiss = composer.rememberedValue()
            if (thirdDismissChanged || onThirdDismiss === Composer.Empty) {
                onThirdDismiss = SpotGridBotsDetailsActionHandler(viewModel, 11)
                composer.updateRememberedValue(onThirdDismiss)
            }
            Bit24ProBottomSheet(
                null, thirdSheetState, onThirdDismiss as Function0<Unit>, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(1003717029, composer, SpotGridSheetContent(uiModel, viewModel, 0)),
                composer, 805306368, 505,
            )

            val fourthDismissChanged = composer.changedInstance(viewModel)
            var onFourthDismiss = composer.rememberedValue()
            if (fourthDismissChanged || onFourthDismiss === Composer.Empty) {
                // This is SpotGridBotsDetailsActionHandler, a different class from
                // SpotGridBotDetailsActionHandler, whose index 1 handles edit success.
                onFourthDismiss = SpotGridBotsDetailsActionHandler(viewModel, 1)
                composer.updateRememberedValue(onFourthDismiss)
            }
            Bit24ProBottomSheet(
                null, fourthSheetState, onFourthDismiss as Function0<Unit>, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(1459966364, composer, SpotGridSheetContent(uiModel, viewModel, 1)),
                composer, 805306368, 505,
            )

            val secondDismissChanged = composer.changedInstance(viewModel)
            var onSecondDismiss = composer.rememberedValue()
            if (secondDismissChanged || onSecondDismiss === Composer.Empty) {
                onSecondDismiss = SpotGridBotsDetailsActionHandler(viewModel, 2)
                composer.updateRememberedValue(onSecondDismiss)
            }
            Bit24ProBottomSheet(
                null, secondSheetState, onSecondDismiss as Function0<Unit>, false, 0L, null, 0.0f, false, null,
                ComposableLambdaKt.c(1001330845, composer, SpotGridSheetContent(uiModel, viewModel, 2)),
                composer, 805306368, 505,
            )
        }
        // Closes the replace group opened by either the null or the non-null branch.
        composer.endReplaceGroup()
    }
}
