/*
 * Shows the account activities screen. The Hilt-provided view model's state is collected with
 * lifecycle awareness and handed to CommonScreen, together with its loose-state flow and its
 * action sink. The top bar holds the toolbar and a deactivate-account item, and the content lists
 * the paged activity items. Every user action is routed to viewModel.sendAction.
 */
package com.cytario.security.presentation.pages.activeSessions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.text.font.FontWeight
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.ItemTitleSubtitle
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun AccountActivitiesScreen(
    viewModel: AccountActivitiesScreenViewModel = hiltViewModel(),
) {
    val localNavController = LocalNavController.current

    // Observe UI state and loose state
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The flow is passed on uncollected; CommonScreen receives it as events.
    val messageState  = viewModel.looseStateFlow

    CommonScreen(
        uiState = uiState,
        navController = localNavController,
        events = messageState,
        onAction = viewModel::sendAction,
        topBar = { AccountActivitiesTopBar(onAction = { viewModel.sendAction(it) }) },
        content = { AccountActivitiesList(it) { action -> viewModel.sendAction(action) } }
    )
}


@Composable
internal fun AccountActivitiesList(
    uiModel: AccountActivitiesScreenUiModel,
    onAction: (AccountActivitiesScreenUiActions) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = if (uiModel.shouldCenterLazyList) Arrangement.Center else Arrangement.Top,
    ) {
        itemsIndexed(
            items = uiModel.pagingState.items,
            contentType = { _, item -> item::class },
            itemContent = { index, item ->
                AccountActivitiesScreenContentLambda(uiModel)(index, item)
                }
        )
    }
}

@Composable
private fun AccountActivitiesTopBar(onAction: (AccountActivitiesScreenUiActions) -> Unit) {
    // The toolbar is stacked above the deactivate item, and both are centered horizontally.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Bit24ProToolbar(
                titleResId = R.string.accountActivities,
                titleStyle = currentTypography().headline,
                onDismiss = { onAction(AccountActivitiesScreenUiActions.OnBackClicked) },
                contentPadding = PaddingValues(
                    start = currentProDimensions().horizontalPadding,
                    end = currentProDimensions().horizontalPadding,
                    top = currentProDimensions().verticalPadding,
                    bottom = currentProDimensions().verticalPadding,
                )
            )
            ClickableItem(
                shape = RectangleShape,
                content = {
                    ItemTitleSubtitle(
                        itemTitle = stringResource(R.string.deActivateAccount),
                        itemTitleStyle = currentTypography().title.copy(fontWeight = FontWeight.Bold),
                        itemTitleColor = Color.Red,
                        itemSubtitle = stringResource(R.string.deActivateAccountComment),
                        itemSubtitleStyle = currentTypography().body.copy(lineHeight = 22.sp),
                        leadingIcon = painterResource(id = R.drawable.ic_close),
                        leadingIconSize = Size(24f, 24f),
                        trailingCustomContent = { }
                    )
                },
                onClick = { onAction(AccountActivitiesScreenUiActions.OnDeactivateAccountClicked) }
            )
        }
    )
}
