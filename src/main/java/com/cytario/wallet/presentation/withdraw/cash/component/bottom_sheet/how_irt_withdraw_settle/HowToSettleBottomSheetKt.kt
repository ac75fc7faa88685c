/*
 * Renders a bottom sheet that shows the checkout-times text loaded by its view model. The screen
 * passes the view model's state, one-off events and action sender to CommonScreen, which draws the
 * content only once a model exists. The content turns the model's HTML string into plain text,
 * drops trailing newlines and shows the result in a full-width scrolling column.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle

import android.text.Html
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.trimTrailingNewlines

@Composable
fun HowToSettleBottomSheet(viewModel: HowToSettleBottomSheetViewModel = hiltViewModel()) {
    // Mended: the controller was read from LocalNavResumedState (a Boolean; the cast always failed).
    val localNavigation = LocalNavController.current
    // Lifecycle-aware collection stops reading state while the screen is below the started state,
    // so no work is done in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = localNavigation,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
    ) { uiData ->
        if (uiData != null) {
            HowToSettleBottomSheetContent(uiData, viewModel::sendAction)
        }
    }
}

@Composable
fun HowToSettleBottomSheetContent(
    uiData: HowToSettleBottomSheetUiModel,
    action: (HowToSettleBottomSheetUiActions) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .verticalScroll(
                state = rememberScrollState()
            )
            .padding(all = currentProDimensions().sheetPadding)
    ) {
        // Html.fromHtml strips the markup, and trimming trailing newlines removes blank lines that
        // parsed block tags can leave at the end; an empty string renders as empty text.
        plainText(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            text = Html.fromHtml(uiData.checkoutTimes, Html.FROM_HTML_MODE_COMPACT).toString().trimTrailingNewlines(),
            textStyle = currentTypography().bodyText,
            textColor = Bit24Theme.currentColorSystem().primaryText,
        )
    }
}
