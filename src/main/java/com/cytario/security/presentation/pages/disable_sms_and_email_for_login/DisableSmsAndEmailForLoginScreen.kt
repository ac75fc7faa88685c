package com.cytario.security.presentation.pages.disable_sms_and_email_for_login

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Entry point wired to the Hilt view model; the content below takes plain state and callbacks so
 * it can run without Hilt.
 */
@Composable
fun ChangeTwoFaScreen(
    model: DisableSmsAndEmailForLoginViewModel = hiltViewModel(),
) {
    DisableSmsAndEmailForLoginContent(
        navHost = LocalNavResumedState.current,
        state = model.state,
        singleEventFlow = model.singleEventFlow,
        sendAction = model::sendAction
    )
}

/**
 * CommonScreen collects state with lifecycle awareness and handles single events such as
 * navigation.
 */
@Composable
fun DisableSmsAndEmailForLoginContent(
    navHost: NavHostController?,
    state: StateFlow<UiModel>,
    singleEventFlow: Flow<LooseState>,
    sendAction: (DisableSmsAndEmailForLoginAction) -> Unit
) {
    CommonScreen(
        navController = navHost,
        state = state.collectAsStateWithLifecycle(),
        singleEventFlow = singleEventFlow,
        onAction = sendAction,
        topBar = {
            DisableSmsAndEmailForLoginTopBar(
                onBackClick = { sendAction(DisableSmsAndEmailForLoginAction.NavigateBack) }
            )
        },
        content = { uiModel ->
            DisableSmsAndEmailForLoginBody(
                uiModel = uiModel,
                sendAction = sendAction
            )
        },
    )
}
