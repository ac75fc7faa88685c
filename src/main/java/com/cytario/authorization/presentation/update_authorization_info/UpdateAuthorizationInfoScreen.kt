/*
 * Lets a user edit their identity details by reusing the login flow's base info form.
 * UpdateAuthorizationInfoScreen collects the view model's state and hands it, the view model's
 * event flow and an action sink to CommonScreen, whose content lambda receives this screen's
 * model. UpdateAuthorizationInfoContent copies that model into the login form's model and turns
 * each login action back into this screen's action, so every user input ends in
 * viewModel.sendAction. The birth date picker is drawn beside the form and opens or closes only
 * through the model's sheet value.
 */
package com.cytario.authorization.presentation.update_authorization_info

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenContent
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenUiActions
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenUiModel
import com.cytario.core.presentation.newDatePicker.BirthDatePicker
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheetValue

/**
 * The identity form (ScreenComposableLambda's case 18 names it): the base info form that the
 * login's second step draws (LoginEditBaseInfoScreenContent), on this screen's model and actions.
 */
@Composable
fun UpdateAuthorizationInfoContent(
    uiModel: UpdateAuthorizationInfoScreenUiModel,
    onAction: (UpdateAuthorizationInfoScreenUiActions) -> Unit,
) {
    // The adapter runs both ways on every recomposition. The login model is rebuilt field by field
    // from this screen's model, and each login action is matched to its counterpart. An action
    // with no match yields null, so the safe call skips onAction and the action is dropped
    // silently.
    LoginEditBaseInfoScreenContent(
        uiModel = with(uiModel) {
            // Most fields keep their names across the two models, but buttonState lands in
            // screenViewState. A field added to either model is not carried over until a matching
            // line is added here.
            LoginEditBaseInfoScreenUiModel(
                firstName = firstName, firstNameFieldsState = firstNameFieldsState, firstNameInfoType = firstNameInfoType,
                lastName = lastName, lastNameFieldsState = lastNameFieldsState, lastNameInfoType = lastNameInfoType,
                nationalCode = nationalCode, nationalCodeInfoType = nationalCodeInfoType, isForeigner = isForeigner,
                dataFieldsState = dataFieldsState, fullBirthday = fullBirthday, birthdayInfoType = birthdayInfoType,
                address = address, addressInfoType = addressInfoType, phoneNumber = phoneNumber,
                phoneNumberInfoType = phoneNumberInfoType, passportNumber = passportNumber,
                passportNumberInfoType = passportNumberInfoType, screenViewState = buttonState,
            )
        },
        onAction = { action ->
            when (action) {
                is LoginEditBaseInfoScreenUiActions.OnFirstNameChanged -> UpdateAuthorizationInfoScreenUiActions.OnFirstNameChanged(action.firstName)
                is LoginEditBaseInfoScreenUiActions.OnLastNameChanged -> UpdateAuthorizationInfoScreenUiActions.OnLastNameChanged(action.lastName)
                is LoginEditBaseInfoScreenUiActions.OnNationalCodeChanged -> UpdateAuthorizationInfoScreenUiActions.OnNationalCodeChanged(action.nationalCode)
                is LoginEditBaseInfoScreenUiActions.OnPassportNumberChanged -> UpdateAuthorizationInfoScreenUiActions.OnPassportNumberChanged(action.passportNumber)
                is LoginEditBaseInfoScreenUiActions.OnPhoneNumberChanged -> UpdateAuthorizationInfoScreenUiActions.OnPhoneNumberChanged(action.phoneNumber)
                is LoginEditBaseInfoScreenUiActions.OnAddressChanged -> UpdateAuthorizationInfoScreenUiActions.OnAddressChanged(action.address)
                is LoginEditBaseInfoScreenUiActions.SetBirthDate -> UpdateAuthorizationInfoScreenUiActions.SetBirthDate(action.birthDate)
                // The branches from here down name objects rather than types, so they match by
                // equality and carry no payload.
                LoginEditBaseInfoScreenUiActions.ToggleIsForeigner -> UpdateAuthorizationInfoScreenUiActions.ToggleIsForeigner
                LoginEditBaseInfoScreenUiActions.ExpandDatePickerSheet -> UpdateAuthorizationInfoScreenUiActions.ExpandDatePickerSheet
                LoginEditBaseInfoScreenUiActions.CollapseDatePickerSheet -> UpdateAuthorizationInfoScreenUiActions.CollapseDatePickerSheet
                LoginEditBaseInfoScreenUiActions.OnSubmitClicked -> UpdateAuthorizationInfoScreenUiActions.OnSubmitClicked
                LoginEditBaseInfoScreenUiActions.OnBackClicked -> UpdateAuthorizationInfoScreenUiActions.OnBackClicked
                // The login's explanation sheet is not this screen's; its support is the bar's chat.
                else -> null
            }?.let(onAction)
        },
    )
}

/**
 * Connects the view model to the form and the date picker; the view model comes from
 * hiltViewModel() unless a caller passes one.
 */
@Composable
fun UpdateAuthorizationInfoScreen(
    navController: NavHostController,
    viewModel: UpdateAuthorizationInfoScreenViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started. The State object itself is passed
    // on, so CommonScreen reads the latest value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // This lambda and the content's onAction both route to the same sendAction. An action
    // therefore reaches the view model the same way whether it comes from the shared screen frame
    // or from the form.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = { action: UpdateAuthorizationInfoScreenUiActions -> viewModel.sendAction(action) },
        topBar = UpdateAuthorizationInfoScreenTopAppBar(viewModel),
    ) { uiModel ->
        UpdateAuthorizationInfoContent(uiModel = uiModel, onAction = { viewModel.sendAction(it) })
        // The birth date picker opens while the model asks for it, as on the login's form.
        BirthDatePicker(
            expanded = uiModel.datePickerSheetValue == BottomSheetValue.Expanded,
            fullBirthday = uiModel.fullBirthday.ifEmpty { null },
            onPicked = { viewModel.sendAction(UpdateAuthorizationInfoScreenUiActions.SetBirthDate(it)) },
            onDismiss = { viewModel.sendAction(UpdateAuthorizationInfoScreenUiActions.CollapseDatePickerSheet) },
        )
    }
}
