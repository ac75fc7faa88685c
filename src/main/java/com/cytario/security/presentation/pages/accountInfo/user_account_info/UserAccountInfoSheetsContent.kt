/*
 * Shows the account-info screen's bottom sheets and keeps each BottomSheetState in step with a
 * value from the UI model. The class is built once with all sheet states and then called as a
 * composable with the current model; nothing is drawn while that model is null. For each sheet, a
 * LaunchedEffect keyed on a model value calls a sync function with the model and that sheet's
 * state. Dismissing a sheet sends a numbered request through UserActionDispatcher to the view
 * model. The province and city pickers also get remembered action objects that send selections
 * through LocationSelectionHandler.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.cytario.club.presentation.tab.lottery.LotteryScreenContent
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetActions
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * One instance holds every sheet state, plus the coroutine scope, the nav controller and the two
 * regexes passed to the edit sheets.
 */
class UserAccountInfoSheetsContent(
    private val provinceSheetState: BottomSheetState,
    private val viewModel: UserAccountInfoScreenViewModel,
    private val citySheetState: BottomSheetState,
    private val nameSheetState: BottomSheetState,
    private val postalCodeSheetState: BottomSheetState,
    private val birthDateSheetState: BottomSheetState,
    private val nationalCodeSheetState: BottomSheetState,
    private val addressSheetState: BottomSheetState,
    private val phoneSheetState: BottomSheetState,
    private val genderSheetState: BottomSheetState,
    private val dateSheetState: BottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val navHostController: NavHostController,
    private val nameRegex: Regex,
    private val digitsRegex: Regex
) {
    /**
     * Inside uiModel?.apply, unqualified names such as provincePickerSheetValue are read from
     * uiModel as the receiver.
     */
    @Composable
    operator fun invoke(uiModel: UserAccountInfoScreenUiModel?, snackbarHostState: SnackbarHostState) {
        // A null model skips the whole block, so no sheet is composed until a model arrives.
        uiModel?.apply {
            // remember with no keys builds this actions object once and keeps it across
            // recompositions. It therefore holds the viewModel and coroutineScope from the first
            // composition.
            val provincePickerHandler = remember {
                ProvinceSelectionSheetActions(
                    dispatchUiActionHandler = viewModel::onAction,
                    selectionHandler = LocationSelectionHandler(coroutineScope, viewModel, 0)
                )
            }
            provincePickerSheetValue.apply {
                // Keying on the sheet value restarts the effect only when that value changes, and
                // cancels the earlier run. The sync therefore runs once per new value, not on
                // every recomposition.
                LaunchedEffect(this) {
                    // The sync runs in the effect's coroutine, so it can suspend, and it gets the
                    // whole model, not only the keyed value.
                    syncProvinceSheet(uiModel, provinceSheetState)
                }
            }
            Bit24ProBottomSheet(
                state = provinceSheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 10) }
            ) {
                UserAccountInfoSheetHost(
                    navHostController = navHostController,
                    provincePickerHandler = provincePickerHandler,
                )
            }
            cityPickerSheetValue.apply {
                LaunchedEffect(this) { syncCitySheet(uiModel, citySheetState) }
            }
            // This is built the same way as the province handler, except LocationSelectionHandler
            // gets 1 instead of 0.
            val cityPickerHandler = remember {
                CitySelectionSheetActions(
                    dispatchUiActionHandler = viewModel::onAction,
                    selectionHandler = LocationSelectionHandler(coroutineScope, viewModel, 1)
                )
            }
            Bit24ProBottomSheet(
                state = citySheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 12) }
            ) {
                LotteryScreenContent(
                    provinces = uiModel,
                    navHostController = navHostController,
                    cityPickerHandler = cityPickerHandler
                )
            }
            foreignNationalCodeSheetValue.apply {
                LaunchedEffect(this) { syncNameSheet(uiModel, nameSheetState) }
            }
            Bit24ProBottomSheet(
                state = nameSheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 13) }
            ) {
                // The same composable is used here with nameRegex and for two later sheets with
                // digitsRegex; only the pattern argument changes.
                UserAccountInfoEditSheets(
                    uiModel = uiModel,
                    pattern = nameRegex,
                    action = viewModel::onAction,
                )
            }
            addressSheetValue.apply {
                LaunchedEffect(this) { syncPostalCodeSheet(uiModel, postalCodeSheetState) }
            }
            Bit24ProBottomSheet(
                state = postalCodeSheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 3) }
            ) {
                // Several sheets call UserAccountInfoEditContent with identical arguments. Any
                // difference in what they show must therefore come from uiModel.
                UserAccountInfoEditContent(uiModel = uiModel, action = viewModel::onAction)
            }
            phoneEditSheetValue.apply {
                LaunchedEffect(this) { syncBirthDateSheet(uiModel, birthDateSheetState) }
            }
            Bit24ProBottomSheet(
                state = birthDateSheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 4) }
            ) {
                UserAccountInfoEditContent(uiModel = uiModel, action = viewModel::onAction)
            }
            postalCodeEditSheetValue.apply {
                LaunchedEffect(this) { syncNationalCodeSheet(uiModel, nationalCodeSheetState) }
            }
            Bit24ProBottomSheet(
                state = nationalCodeSheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 5) }
            ) {
                UserAccountInfoEditContent(uiModel = uiModel, action = viewModel::onAction)
            }
            nameEditSheetValue.apply {
                LaunchedEffect(this) { syncAddressSheet(uiModel, addressSheetState) }
            }
            Bit24ProBottomSheet(
                state = addressSheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 6) }
            ) {
                UserAccountInfoEditSheets(
                    uiModel = uiModel,
                    pattern = digitsRegex,
                    action = viewModel::onAction,
                )
            }
            fathersNameEditSheetValue.apply {
                LaunchedEffect(this) { syncPhoneSheet(uiModel, phoneSheetState) }
            }
            Bit24ProBottomSheet(
                state = phoneSheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 7) }
            ) {
                UserAccountInfoEditSheets(
                    uiModel = uiModel,
                    pattern = digitsRegex,
                    action = viewModel::onAction,
                )
            }
            nationalCodeEditSheetValue.apply {
                LaunchedEffect(this) { syncGenderSheet(uiModel, genderSheetState) }
            }
            Bit24ProBottomSheet(
                state = genderSheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 8) }
            ) {
                UserAccountInfoEditContent(uiModel = uiModel, action = viewModel::onAction)
            }
            datePickerSheetValue.apply {
                LaunchedEffect(this) { syncDateSheet(uiModel, dateSheetState) }
            }
            Bit24ProBottomSheet(
                state = dateSheetState,
                onDismissRequest = remember(viewModel) { UserActionDispatcher(viewModel, 9) }
            ) {
                // Unlike the other sheets, this call passes the view model itself, by position,
                // instead of an action callback.
                UserAccountInfoEditContent(viewModel,uiModel)
            }
        }
    }
}
