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
import com.cytario.core.ui.viewmodel.UiEffect
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow

@Composable
internal fun DraraLinFAQSheet(
    navController: NavHostController,
    model: DraraLinFAQViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    onFilter: () -> Unit
) {
    // Sticky state is collected with lifecycle awareness, so collection pauses while the owner is
    // below STARTED.
    val uiStickyState = model.uiStickyState.collectAsStateWithLifecycle()
    DraraLinFAQSheet(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = model.uiLooseStateFlow,
        sendAction = remember(model) { model::sendAction },
        onDismiss = onDismiss,
        onAction = onAction,
        onFilter = onFilter
    )
}

/**
 * Stateless overload: it takes state, effects and the action sink as parameters, so it can be
 * driven without a view model. The callbacks default to no-ops.
 */
@Composable
internal fun DraraLinFAQSheet(
    navController: NavHostController,
    uiStickyState: State<UiState<FAQModel>>,
    uiLooseStateFlow: Flow<UiEffect>,
    sendAction: (FAQUiAction) -> Unit,
    onDismiss: () -> Unit = {},
    onAction: () -> Unit = {},
    onFilter: () -> Unit = {},
) = CommonScreen(
    controller = navController,
    uiStickyState = uiStickyState,
    uiEffect = uiLooseStateFlow,
    sendAction = sendAction,
    backgroundColor = Bit24Theme.currentColorSystem.sheetBackground,
    topBarColor = Bit24Theme.currentColorSystem.sheetBackground,
    topBar = { SheetHandle() },
    content = { _, container ->
        SheetContent(
            model = container,
            sendAction = sendAction,
            onDismiss = onDismiss,
            onAction = onAction,
            onFilter = onFilter,
        )
    }
)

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
            type = IconButtonType.Icon(Bit24Theme.currentColorSystem.iconTint),
            icon = iconRes,
            size = IconButtonSize.Medium,
            curveType = CurveType.Full,
            containerColor = Bit24Theme.currentColorSystem.iconButtonBackground,
            onClick = onClick,
        )
        Bit24ProText(
            text = title,
            style = currentTypography.label,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )
    }
}
