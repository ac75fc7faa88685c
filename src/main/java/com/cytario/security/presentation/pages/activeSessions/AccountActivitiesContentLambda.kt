/*
 * Builds two composable lambdas for the account activities screen. One draws a single activity
 * row, with a divider under every row except the last. The other shows the paged list from a
 * non-null ui model and sends the list's actions to the view model. It ignores the snackbar host
 * state and draws nothing while the state is null.
 */
package com.cytario.security.presentation.pages.activeSessions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.security.presentation.pages.activeSessions.component.list_item.AccountActivityListItem
import com.cytario.services.sso.users.domain.entity.AccountActivity

/**
 * Compares against the last index of the state's items. For example, with 3 items, indices 0 and 1
 * get a divider and index 2 does not.
 */
@Composable
fun AccountActivitiesScreenContentLambda(
    state: AccountActivitiesScreenUiModel,
): @Composable (index: Int, item: AccountActivity) -> Unit = { index, item ->
    AccountActivityListItem(
        activity = item,
    )

    if (index != state.pagingState.items.lastIndex)
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            color = Bit24Theme.currentColorSystem.divider,
        )
}

@Composable
fun AccountActivitiesScreenContentLambda(
    viewModel: AccountActivitiesScreenViewModel,
): @Composable (state: AccountActivitiesScreenUiModel?, snackbarHostState: SnackbarHostState) -> Unit = { state, _ ->
    if (state != null) {
        AccountActivitiesList(
            uiModel = state,
            onAction = { viewModel.sendAction(it) },
        )
    }
}
