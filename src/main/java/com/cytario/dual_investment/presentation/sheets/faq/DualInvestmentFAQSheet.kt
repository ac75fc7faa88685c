/*
 * Shows the dual investment FAQ as a sheet: a scrolling list of questions sorted by their order
 * field, followed by a tutorial video button and a support button. The stateful overload gets the
 * view model from Hilt, collects its uiState with lifecycle awareness and wraps sendAction. It
 * then calls the stateless overload, which hands the state, the event flow and the actions to
 * CommonScreen and renders SheetContent with the model that CommonScreen provides. Question taps
 * and the tutorial tap are sent to the view model as FAQUiAction values, while the tutorial and
 * support buttons also call the caller's onAction and onFilter.
 */
package com.cytario.dual_investment.presentation.sheets.faq

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.dual_investment.core.InvestmentFaqItem
import ir.myter.bit24.R
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow

/**
 * collectAsStateWithLifecycle stops collecting while the lifecycle is below started. The
 * sendAction lambda is remembered and keyed on model, so it keeps one instance across
 * recompositions and is rebuilt only when the view model changes.
 */
@Composable
internal fun DualInvestmentFAQSheet(
    navController: NavHostController,
    model: DualInvestmentFAQViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    onFilter: () -> Unit
) {
    val uiStickyState = model.uiState.collectAsStateWithLifecycle()
    DualInvestmentFAQSheet(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = model.looseStateFlow,
        sendAction = remember(model) { { action: FAQUiAction -> model.sendAction(action) } },
        onDismiss = onDismiss,
        onAction = onAction,
        onFilter = onFilter
    )
}

/**
 * This overload takes plain state and a flow, so it can run without Hilt. The empty default
 * callbacks let callers leave out onDismiss, onAction or onFilter.
 */
@Composable
internal fun DualInvestmentFAQSheet(
    navController: NavHostController,
    uiStickyState: State<UiState<FAQModel>>,
    uiLooseStateFlow: Flow<LooseState<FAQModel>>,
    sendAction: (FAQUiAction) -> Unit,
    onDismiss: () -> Unit = {},
    onAction: () -> Unit = {},
    onFilter: () -> Unit = {},
) = CommonScreen(
    navController = navController,
    uiState = uiStickyState,
    events = uiLooseStateFlow,
    onAction = sendAction,
    fillParent = false,
    backgroundColor = Bit24Theme.currentColorSystem.bottomSheetBackground,
    topBar = {
        sheetToolbar(titleRes = R.string.faq, onCloseAction = onDismiss)
    },
    content = { container ->
        SheetContent(
            model = container,
            sendAction = sendAction,
            onAction = onAction,
            onFilter = onFilter,
        )
    }
)

/**
 * The questions, each opening its answer (logged by its title), and under them the tutorial video
 * and the support buttons.
 */
@Composable
private fun SheetContent(
    model: FAQModel,
    sendAction: (FAQUiAction) -> Unit,
    onAction: () -> Unit,
    onFilter: () -> Unit,
) {
    val context = LocalContext.current
    // Height is capped at 560 dp and the column scrolls, so a long list stays inside the sheet and
    // the buttons below it can still be scrolled into view.
    Column(modifier = Modifier.fillMaxWidth().heightIn(max = 560.dp).verticalScroll(rememberScrollState())) {
        // Sorting on every recomposition makes the display order independent of the list's stored
        // order. Each order value is also used as questionId, so ids are distinct only when the
        // order values are. For example, orders 3, 1, 2 are shown as 1, 2, 3 with ids 1L, 2L, 3L.
        // The analytics title is resolved through the context, so it uses the current locale.
        model.faqs.sortedBy { it.order }.forEach { faq ->
            InvestmentFaqItem(
                modifier = Modifier.fillMaxWidth(),
                itemModel = faq,
                questionId = faq.order.toLong(),
                spacing = 8f,
                textAlign = 0,
                onToggle = { sendAction(FAQUiAction.FAQClicked(context.getString(faq.titleRes))) },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // TutorialClicked is sent first and onAction is called after it, so the event is
            // logged before the caller acts.
            LabeledIconButton(iconRes = R.drawable.ic_play, title = stringResource(R.string.tutorialVideo), onClick = {
                sendAction(FAQUiAction.TutorialClicked)
                onAction()
            })
            // Support goes straight to onFilter and sends no FAQUiAction, so the view model logs
            // nothing for it.
            LabeledIconButton(iconRes = R.drawable.support, title = stringResource(R.string.support), onClick = onFilter)
        }
    }
}

// Round icon button with a caption below it.
@Composable
internal fun LabeledIconButton(
    @DrawableRes iconRes: Int,
    title: String,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Bit24ProNewIconButton(
            iconRes = iconRes,
            curveType = CurveType.Full,
            onClick = onClick,
        )
        Bit24ProText(
            text = title,
            style = currentTypography.caption,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )
    }
}
