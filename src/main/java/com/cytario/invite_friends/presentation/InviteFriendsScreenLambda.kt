/*
 * Renders the main invite-friends content from the screen model and sends each user action
 * straight to the view model. While the model is null, it draws nothing.
 */
package com.cytario.invite_friends.presentation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class InviteFriendsScreenLambda(
    private val viewModel: InviteFriendsViewModel
) :
    @Composable
    ((
        InviteFriendsScreenUiModel?,
        SnackbarHostState
    ) -> Unit) {
    @Composable
    override fun invoke(
        model: InviteFriendsScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {

        // A null model, such as before any state arrives, renders no content at all.
        model?.let { uiModel ->
            InviteFriendsContent(
                model = uiModel,
                onAction = viewModel::sendAction
            )
        }
    }
}
