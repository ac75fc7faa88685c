/*
 * Shows a consent sheet whose body is a list of styled rule texts followed by the consent actions,
 * all inside CommonScreen with the view model's state and action dispatcher. UI state is collected
 * with lifecycle awareness and given to CommonScreen, which passes its model to the content
 * lambda. User actions go back to the view model's sendAction. A separate effect listens to the
 * view model's events and forwards each one to onConsentConfirmed.
 */
package com.cytario.margin.core.consentSheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.Bit24Theme
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun MarginConsentSheet(
    model: ConsentSheetViewModel = hiltViewModel(),
    onConsentConfirmed: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The view model emits an event once the consent has been accepted
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the sheet enters composition and is
        // cancelled when it leaves; the event value itself is ignored.
        model.events.collectLatest { onConsentConfirmed() }
    }
    val state = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        uiState = state,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.bgRaised,
        topBar = {
            SheetDismissButton(onClick = onDismiss)
        },
        content = { uiModel ->
            LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                // Each entry supplies its own string resource, paddings and text style, so spacing
                // and alignment are set by the rule list rather than here.
                items(rules) { item ->
                    val resource = stringResource(item.textRes)
                    StyledText(
                        modifier
                            = Modifier
                            .fillMaxWidth()
                            .padding(bottom = item.bottomPadding)
                            .padding(horizontal = item.horizontalPadding),
                        text = resource,
                        style = item.textStyle
                    )
                }
            }
            ConsentSheetActions(model = uiModel, onAction = model::sendAction, onDismiss = onDismiss)
        },
    )
}
