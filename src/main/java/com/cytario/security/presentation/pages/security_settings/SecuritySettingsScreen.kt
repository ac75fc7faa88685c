package com.cytario.security.presentation.pages.security_settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Nfc
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.UiModel
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.proDimensions

import kotlinx.coroutines.flow.Flow

/**
 * Wires the Hilt view model to the stateless content so the content can be previewed or tested
 * with plain state, a flow and a callback.
 */
@Composable
fun SecuritySettingsScreen(
    viewModel: SecuritySettingsViewModel = hiltViewModel()
) {

    val navController = LocalNavResumedState.current

    // Collection follows the lifecycle, so the state stops updating while the screen is below the
    // started state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    SecuritySettingsScreenContent(
        navController = navController,
        uiState = uiState,
        sideEffects = viewModel.sideEffects,
        onAction = viewModel::sendAction
    )
}

/**
 * Every user event leaves through onAction; this composable holds no state except the scroll
 * position.
 */
@Composable
private fun SecuritySettingsScreenContent(
    navController: NavHostController,
    uiState: State<UiModel>,
    sideEffects: Flow<Any>,
    onAction: (SecuritySettingsUiAction) -> Unit
) {

    // Back navigation goes through the view model as OnBackClick instead of calling the nav
    // controller directly.
    CommonScreen(
        uiState = uiState,
        sideEffects = sideEffects,

        navController = navController,
        onAction = onAction,
        showBottomDivider = true,
        onNavigationIconClick = { onAction(SecuritySettingsUiAction.OnBackClick) },
        toolbarContent = { SecuritySettingsToolbarContent(onAction = onAction) },
        centerContent = {
            Column(
                modifier = Modifier
                    .verticalScroll(state = rememberScrollState())
            ) {
                // The sections sit in a vertically scrolling column, so a long list of settings
                // stays reachable on short screens.
                SecuritySettingsSections(
                    onAction = onAction
                )
            }
        },
        bottomContent = {
            SecuritySettingsSheets(
                onAction = onAction
            )
        }
    )
}

@Composable
private fun SecuritySettingsToolbarContent(
    onAction: (SecuritySettingsUiAction) -> Unit
) {

    Row(
        modifier = Modifier
            .padding(
                horizontal = proDimensions.horizontalPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weighted spacer takes all free width and pushes the NFC button to the end of the
        // toolbar.
        Spacer(modifier = Modifier.weight(1f))

        ClickableItem(
            shape = CircleShape,
            fillMaxWidth = false,
            containerColor = Color.Transparent,
            contentPadding = PaddingValues(all = proDimensions.itemSpacing),
            shadowElevation = 0.dp,
            onClick = {
                onAction(SecuritySettingsUiAction.OnNFCClick)
            }
        ) {
            // No content description is set, so screen readers announce no label for this button.
            Icon(
                imageVector = Icons.Outlined.Nfc,
                contentDescription = null
            )

        }
    }
}
