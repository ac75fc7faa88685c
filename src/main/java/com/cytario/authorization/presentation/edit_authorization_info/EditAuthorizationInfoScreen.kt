/*
 * Shows the edit-authorization-info screen. The screen function collects the view model's state
 * and hands it to CommonScreen, together with the loose-state events and the top bar.
 * CommonScreen's content lambda draws the list from the current model. Clicks inside the list are
 * sent back through viewModel.sendAction.
 */
package com.cytario.authorization.presentation.edit_authorization_info

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * The submitted info (EditAuthorizationInfoLambda), why it was refused, and the button that opens
 * the form to send it again (its list was empty in the first commit).
 */
@Composable
fun EditAuthorizationInfoContent(
    model: EditAuthorizationInfoScreenUiModel,
    onAction: (EditAuthorizationInfoScreenUiActions) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ){
        // The first item's content is the value returned by EditAuthorizationInfoLambda for the
        // current model.
        item(content = EditAuthorizationInfoLambda(model))
        // A null, empty or whitespace-only message adds no item. For example, "  " shows no text
        // row, while "bad photo" shows one padded text row.
        model.rejectedMessage?.takeIf { it.isNotBlank() }?.let { message ->
            item { Bit24ProText(modifier = Modifier.padding(currentProDimensions.screenPadding), text = message) }
        }
        item {
            // The button is added whether or not a rejection message exists. A click sends
            // OnEditClicked, which the view model turns into navigation.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth().padding(currentProDimensions.screenPadding),
                text = R.string.editInfo,
                onClick = { onAction(EditAuthorizationInfoScreenUiActions.OnEditClicked) }
            )
        }
    }
}

@Composable
fun EditAuthorizationInfoScreen(
    navController: NavHostController,
    viewModel: EditAuthorizationInfoScreenViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle returns a State that collects only while the lifecycle is at
    // least STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Both the screen-level onAction and the content's onAction forward to viewModel.sendAction,
    // so actions reach the same handler whichever path they take.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = { action: EditAuthorizationInfoScreenUiActions -> viewModel.sendAction(action) },
        topBar = EditAuthorizationInfoClickAction(viewModel),
        content = {
            EditAuthorizationInfoContent(model = it, onAction = { action -> viewModel.sendAction(action) })
        },
    )
}
