/*
 * Runs the password confirmation step of login. It logs an analytics event, puts the button into
 * loading, then collects the password-check flow and sends each emission to a handler. An Error
 * shows a snackbar and a field error, Complete restores the idle button, and Success passes the
 * result to PasswordVerifiedHandler. Every state sent is a copy of the uiModel given at call time,
 * not of the view model's current state.
 */
package com.cytario.auth.presentation.login.screen.confirm_password.actionHandlers

import androidx.lifecycle.viewModelScope

import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiModel
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.services.sso.users.domain.usecase.security.GetAntiPhishingPhraseUseCase

import kotlinx.coroutines.launch

/**
 * Each call, including a retry, starts its own collection with its own failure flag, keyed by
 * route.loginDetails and the password in uiModel.
 */
fun handleCheckPassword(
    analyticsRepository: AnalyticsRepository,
    getAntiPhishingPhraseUseCase: GetAntiPhishingPhraseUseCase,
    checkPasswordUseCase: CheckPasswordUseCase,
    viewModel: LoginConfirmPasswordScreenViewModel,
    route: NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute,
    uiModel: LoginConfirmPasswordScreenUiModel
) {
    // The log runs in its own coroutine so it does not hold back the loading state sent below.
    viewModel.viewModelScope.launch {
        analyticsRepository.logEvent(FirebaseEvents.PasswordCheckEnter.passwordCheckEnter)
    }
    // This is sent before the check starts, which is why Loading emissions are ignored later;
    // setting the fields to plain content also clears an error left by an earlier attempt.
    viewModel.sendEvent(
        StickyState.Success(
            uiModel.copy(
                buttonViewState = ViewState.LoadingState.instance(""),
                passwordFieldsState = ViewState.Content.instance
            )
        )
    )

    viewModel.viewModelScope.launch {
        // Each emission is handled separately; the flow may emit Loading, Success, Error and
        // Complete in turn. Complete after an Error is skipped so the field error stays shown.
        var failed = false
        // Emissions are handled one at a time, in order, until the flow ends or viewModelScope is
        // cancelled.
        checkPasswordUseCase(route.loginDetails, uiModel.password).collect {
            if (it is DataResult.Error) failed = true
            if (it is DataResult.Complete && failed) return@collect
            onPasswordCheckFlowCollected(
                it,
                analyticsRepository,
                getAntiPhishingPhraseUseCase,
                viewModel,
                route,
                uiModel
            )
        }
    }
}

private fun onPasswordCheckFlowCollected(
    dataResult: DataResult<LoginDetails>,
    analyticsRepository: AnalyticsRepository,
    getAntiPhishingPhraseUseCase: GetAntiPhishingPhraseUseCase,
    viewModel: LoginConfirmPasswordScreenViewModel,
    route: NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute,
    uiModel: LoginConfirmPasswordScreenUiModel
) {
    // For Success, a new PasswordVerifiedHandler is built per emission and returns at once,
    // because it launches its own coroutine for the phrase lookup.
    when (dataResult) {
        is DataResult.Error -> handlePasswordFailure(dataResult, analyticsRepository, viewModel, uiModel)
        is DataResult.Loading -> Unit
        is DataResult.Success<LoginDetails> -> PasswordVerifiedHandler(
            analyticsRepository,
            viewModel,
            getAntiPhishingPhraseUseCase,
            route,
            uiModel
        )(dataResult)
        is DataResult.Complete -> handlePasswordCheckComplete(viewModel, uiModel)
    }
}

/**
 * The snackbar is a one-off event, while the field error from the same exception stays in the
 * sticky state until the next check resets the fields.
 */
private fun handlePasswordFailure(
    dataResult: DataResult.Error,
    analyticsRepository: AnalyticsRepository,
    viewModel: LoginConfirmPasswordScreenViewModel,
    uiModel: LoginConfirmPasswordScreenUiModel
) {
    analyticsRepository.logEvent(FirebaseEvents.PasswordCheckFailed.passwordCheckFailed)
    val snackBar = dataResult.exception.asSnackBarMessage(viewModel)

    viewModel.sendEvent(
        LooseState.ShowSnackBar(
            message = snackBar.message,
            type = snackBar.type,
            action = snackBar.action
        )
    )
    viewModel.sendEvent(
        StickyState.Success(
            uiModel.copy(
                passwordFieldsState = ViewState.Content(dataResult.exception.asPasswordInvalidViewStateError()),
                buttonViewState = ViewState.Content.instance,
            )
        )
    )
}

/**
 * This also runs after a Success, so the button can leave loading while the phrase lookup is still
 * running.
 */
private fun handlePasswordCheckComplete(
    viewModel: LoginConfirmPasswordScreenViewModel,
    uiModel: LoginConfirmPasswordScreenUiModel
) {
    viewModel.sendEvent(
        event = StickyState.Success(
            uiModel.copy(
                buttonViewState = ViewState.Content.instance,
                passwordFieldsState = ViewState.Content.instance,
            )
        )
    )
}
