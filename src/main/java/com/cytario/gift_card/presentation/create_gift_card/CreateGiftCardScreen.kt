package com.cytario.gift_card.presentation.create_gift_card

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.util.common.ThousandSeparatorTransformation
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest

@SuppressLint("DefaultLocale")
@Composable
fun CreateGiftCardScreen(
    navController: NavHostController,
    resultRecipientNetworkChooser: ResultRecipient,
    viewModel: CreateGiftCardViewModel = hiltViewModel()
) {

    // Remembered so the same transformation instance survives recomposition instead of being
    // rebuilt on every frame.
    val thousandSeparatorTransformation = remember { ThousandSeparatorTransformation() }
    // Accepts digits with at most one dot, and also the empty string, "." and "5." so a half-typed
    // amount can stay in the field.
    val decimalRegex = remember { Regex("^\\d*\\.?\\d*$") }

    // Eight sheet states are created here so both the content and the sheet host drive the same
    // instances; the content only receives four of them.
    val firstSheetState = rememberBottomSheetState()
    val secondSheetState = rememberBottomSheetState()
    val thirdSheetState = rememberBottomSheetState()
    val fourthSheetState = rememberBottomSheetState()
    val fifthSheetState = rememberBottomSheetState()
    val sixthSheetState = rememberBottomSheetState()
    val seventhSheetState = rememberBottomSheetState()
    val eighthSheetState = rememberBottomSheetState()
    // Launches from this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Network picks returned from the chooser screen are fed back as actions, so the view model,
    // not this screen, owns the chosen network.
    resultRecipientNetworkChooser.observeResult {
        viewModel.sendAction(CreateGiftCardUiAction.OnChooseNetwork(it))
    }

    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val navigationActions = viewModel.effects

    CommonScreen(
        navController = navController,
        state = state,
        flow = navigationActions,
        onAction = viewModel::sendAction,
        bottomBar = {
            CreateGiftCardBottomBar(viewModel = viewModel)
        },
        content = {
            CreateGiftCardContent(
                thousandSeparatorTransformation = thousandSeparatorTransformation,
                decimalRegex = decimalRegex,
                first = firstSheetState,
                second = secondSheetState,
                third = thirdSheetState,
                eighth = eighthSheetState,
                scope = scope,
                viewModel = viewModel
            )
        },
        sheets = {
            // Expand the first sheet every time the view model emits a submit signal
            LaunchedEffect(Unit) {
                // collectLatest cancels a pending expand when a newer signal arrives, so rapid
                // submits leave only the last expand running; the key Unit keeps one collector for
                // the sheets' whole time in composition.
                viewModel.submitSignals.collectLatest {
                    firstSheetState.expand()
                }
            }

            CreateGiftCardSheetsContent(
                viewModel = viewModel,
                firstSheetState = firstSheetState,
                secondSheetState = secondSheetState,
                thirdSheetState = thirdSheetState,
                fourthSheetState = fourthSheetState,
                fifthSheetState = fifthSheetState,
                sixthSheetState = sixthSheetState,
                seventhSheetState = seventhSheetState,
                eighthSheetState = eighthSheetState,
                scope = scope
            )
        }
    )
}
