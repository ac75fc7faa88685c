/*
 * Drives the bots home bottom sheet from the ui model. It remembers a suspend block that expands
 * or collapses the sheet and runs it through LaunchedEffect keyed on the model's sheet value. Only
 * when a model is present does it compose the sheet, with a remembered dismiss callback and
 * tutorial content built from the navigation controller, model and view model. The
 * SnackbarHostState and the last argument are not read.
 */
package com.cytario.bot.presentation.home

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import kotlinx.coroutines.CoroutineScope

class BotsHomeBottomSheetContent(
    private val bottomSheetState: BottomSheetState,
    private val viewModel: BotsHomeViewModel,
    private val navController: NavHostController
) : (BotsHomeUiModel?, SnackbarHostState, Composer, Int?) -> Unit {
    override fun invoke(
        p1: BotsHomeUiModel?,
        p2: SnackbarHostState,
        p3: Composer,
        p4: Int?
    ) {
        val sheetValue = p1?.bottomSheetValue
        // Uses a non-short-circuit or so both change checks run on every pass; each reads composer
        // state, so dropping one would put later slot reads out of step.
        val effectChanged = p3.changedInstance(p1) or p3.changed(bottomSheetState)
        var syncSheet = p3.rememberedValue()
        if (effectChanged || syncSheet === Composer.Empty) {
            // keeps the sheet in line with the value held by the ui model
            val block: suspend CoroutineScope.() -> Unit = {
                if (p1?.bottomSheetValue == BottomSheetValue.Expanded) {
                    bottomSheetState.expand()
                } else {
                    bottomSheetState.collapse()
                }
            }
            syncSheet = block
            p3.updateRememberedValue(block)
        }
        // Relaunches when the sheet value key or the block changes. For example, a model moving
        // from Collapsed to Expanded restarts the effect and calls expand(). A null model gives a
        // null key and collapses the sheet.
        LaunchedEffect(sheetValue, syncSheet as suspend CoroutineScope.() -> Unit)

        // Each branch has its own group key so Compose treats the empty and populated cases as
        // distinct groups; the endReplaceGroup below closes whichever one was opened.
        if (p1 == null) {
            p3.startReplaceGroup(-1870296555)
        } else {
            p3.startReplaceGroup(-1870296554)
            val viewModelChanged = p3.changedInstance(viewModel)
            var onDismiss = p3.rememberedValue()
            if (viewModelChanged || onDismiss === Composer.Empty) {
                onDismiss = ActionCallback(viewModel, 3)
                p3.updateRememberedValue(onDismiss)
            }
            Bit24ProBottomSheet(
                state = bottomSheetState,
                onDismiss = onDismiss as () -> Unit,
                sheetContent = composableLambda(
                    p3,
                    1907862289,
                    true,
                    BotsHomeTutorialSheetContent(
                        navController,
                        p1,
                        viewModel
                    )
                ) as @Composable () -> Unit
            )
        }
        p3.endReplaceGroup()
    }
}
