/*
 * Renders the account information screen. It has a stateless content composable driven by a
 * UserAccountInfoScreenUiModel, and a screen composable that collects that model from a Hilt view
 * model and hosts the edit sheets. Data flows one way: uiState is collected with lifecycle
 * awareness, passed through CommonScreen down to the content, and every tap goes back as an Action
 * through sendAction. Ten bottom sheet states are created, one per editor or picker. Each is
 * handed to a helper by a LaunchedEffect keyed on the matching sheet value in the model. The
 * province and city pickers share one coroutine scope and get action objects built once per view
 * model.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.register.screen.update_user_info.arabicLettersRegex
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.security.presentation.pages.accountInfo.component.UserInfoSection
import com.cytario.security.presentation.pages.accountInfo.component.UserProInfoSection
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.IdentityField
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheet
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheet
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetActions
import com.cytario.util.common.ext.convertTimestampToJalaliDate
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

/**
 * Draws the screen purely from state and reports taps through onAction; its only own state is the
 * scroll position and the derived isEditEnabled flag. The layout is a scrolling column of identity
 * fields, with an action button laid over its bottom edge inside a Box. Which fields appear
 * depends on isForeignNational. Every field's edit tap becomes Profile.UpdateTextField with a
 * field constant, so opening the matching sheet is left to the state the view model produces in
 * response.
 */
@Composable
fun UserAccountInfoContent(
    state: UserAccountInfoScreenUiModel,
    onAction: (UserAccountInfoScreenViewModel.Action) -> Unit
) {
    // Short aliases for the pro section state and the loaded profile; userInfo may be null, so
    // every read of it below goes through safe calls and ends in a placeholder, dash or empty
    // string.
    val profileState = state.proState
    val userInfo = state.profile
    // The flag is false only when both hold: the edit button's view state is Loading and the auth
    // type is some NeedCall. Loading with Rejected gives true, and NeedCall with any non-Loading
    // view state also gives true. When false, both the end spacer and the overlaid button are
    // dropped. Because state is a plain parameter rather than Compose state, the derived value is
    // refreshed only through the remember keys, which cover exactly the two fields it reads.
    val isEditEnabled by remember(state.authType, state.editButtonViewState) {
        // Editing stays enabled unless an account edit is in progress while the auth type equals a
        // fresh AuthType.NeedCall(). That match relies on NeedCall's equality, not on identity.
        // The remember is keyed on authType and editButtonViewState.
        derivedStateOf { state.editButtonViewState != ViewState.Loading || state.authType !is AuthType.NeedCall }
    }

    // Box stacks its children, so the button declared after the Column is drawn over the scrolling
    // content and can be pinned with align.
    Box {
        // The column fills the whole Box and scrolls vertically; the scroll state is remembered,
        // so the position survives recomposition but not leaving the composition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = currentProDimensions.screenHorizontalPadding)
                .verticalScroll(rememberScrollState())
        ) {

            Spacer(modifier = Modifier.height(currentProDimensions.topSpacing))

            // A null auth type reaches the section as AuthType.Rejected built from two empty
            // strings, so the section always gets a non-null type; verification comes from
            // hasActiveBankCard and the name may still be null.
            UserInfoSection(
                Modifier,
                authType = state.authType ?: AuthType.Rejected("", ""),
                isVerified = state.hasActiveBankCard,
                userInfo = userInfo?.users?.fullName
            )

            Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))

            // The click lambda is remembered on onAction so the section gets the same instance
            // across recompositions. It is rebuilt only when the callback itself changes.
            // The section's one button (its retry: the stored pro config it shows does not fail).
            com.cytario.security.presentation.pages.accountInfo.component.UserProInfoSection(
                proState = profileState,
                onRetryGetUserProInfo = remember(onAction) {
                    { onAction(UserAccountInfoScreenViewModel.Action.UserInfo.UpgradeAccount) }
                }
            )
            // Header row of two read-only facts, registration date and mobile number, each given
            // weight 1f so they split the width equally around a vertical divider.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // createdAt is converted with convertTimestampToJalaliDate only when the profile
                // and timestamp exist, otherwise "-" is passed as the placeholder; the loading and
                // edit flags are fixed at false and no edit callback is given, unlike the editable
                // fields below.
                IdentityField(
                    modifier = Modifier.weight(1f),
                    label = stringResource(id = R.string.registrationDate),
                    value = userInfo?.users?.createdAt?.convertTimestampToJalaliDate().orPlaceholder("-"),
                    isLoading = false,
                    isEdited = false
                )

                // The divider's height is fixed at fieldHeight and its width at dividerWidth,
                // rather than taken from the fields beside it.
                VerticalDivider(
                    modifier = Modifier
                        .height(currentProDimensions.fieldHeight)
                        .width(currentProDimensions.dividerWidth),
                    color = Bit24Theme.currentColorSystem.dividerColor
                )

                // The mobile number is read from the model itself, not from the profile, so it
                // does not depend on userInfo being loaded.
                IdentityField(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = currentProDimensions.fieldPadding),
                    label = stringResource(id = R.string.mobileNumber),
                    value = state.mobileNumber.orPlaceholder("-"),
                    isLoading = false,
                    isEdited = false
                )
            }



                    // Separates the header row from the identity fields and is drawn whichever
                    // branch below is taken.
                    HorizontalDivider(color = Bit24Theme.currentColorSystem.dividerColor)
                    // Foreign nationals get a single-column list of five fields: full name, the
                    // passport field, birth date, phone and address. Everyone else gets paired
                    // rows plus a province-city field and an address field. That adds the national
                    // code, father's name and postal code, which the foreign list leaves out.
                    if (state.isForeignNational) {
                        // In this branch every field spans the full width at the fixed
                        // fieldHeight, with only start padding.
                        IdentityField(modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(currentProDimensions.fieldHeight)
                            .padding(start = currentProDimensions.fieldPadding),
                            label = stringResource(id = R.string.fullName),
                            value = userInfo?.users?.fullName.orPlaceholder("-"),
                            isLoading = state.nameIsUpdating,
                            isEdited = state.canEditNameAndLastName,
                            editOnClicked = remember(onAction) {
                                {
                                    // This is the same USERNAME action the other branch's
                                    // full-name field sends, so one view-model path serves the
                                    // name edit in both layouts; birth date, phone and address are
                                    // shared between the branches the same way.
                                    onAction(
                                        UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(USERNAME)
                                    )
                                }
                            })

                        HorizontalDivider(color = Bit24Theme.currentColorSystem.dividerColor)

                        IdentityField(modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(currentProDimensions.fieldHeight)
                            .padding(start = currentProDimensions.fieldPadding),
                            label = stringResource(id = R.string.passportOrFaragirNumber),
                            value = userInfo?.users?.foreignNationalCode.orPlaceholder("-"),
                            isLoading = state.isForeignNationalsCodeEditing,
                            isEdited = state.canEditPassport,
                            editOnClicked = remember(onAction) {
                                {
                                    // The passport field sends FOREIGN_NATIONAL_CODE; its spinner
                                    // follows isForeignNationalsCodeEditing and its edit flag
                                    // canEditPassport, state that exists only for this branch.
                                    onAction(
                                        UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                            FOREIGN_NATIONAL_CODE
                                        )
                                    )
                                }
                            })

                        HorizontalDivider(color = Bit24Theme.currentColorSystem.dividerColor)

                        // Same birthday conversion as the other branch, but here "-" is passed to
                        // orPlaceholder where the paired row calls orDash.
                        IdentityField(modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(currentProDimensions.fieldHeight)
                            .padding(start = currentProDimensions.fieldPadding),
                            label = stringResource(id = R.string.birthdate),
                            value = userInfo?.users?.birthday?.convertTimestampToJalaliDate().orPlaceholder("-"),
                            isLoading = state.birthdateIsUpdating,
                            isEdited = state.canEditBirthDate,
                            editOnClicked = remember(onAction) {
                                {
                                    onAction(
                                        UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                            BIRTH_DATE
                                        )
                                    )
                                }
                            })

                        HorizontalDivider(color = Bit24Theme.currentColorSystem.dividerColor)

                        IdentityField(modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(currentProDimensions.fieldHeight)
                            .padding(start = currentProDimensions.fieldPadding),
                            label = stringResource(id = R.string.phoneNumber),
                            value = userInfo?.users?.telephone.orPlaceholder("-"),
                            isLoading = state.isEditingPhoneNumber,
                            isEdited = state.canEditPhoneNumber,
                            editOnClicked = remember(onAction) {
                                {
                                    onAction(
                                        UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                            PHONE_NUMBER
                                        )
                                    )
                                }
                            })

                        HorizontalDivider(color = Bit24Theme.currentColorSystem.dividerColor)

                        // The arguments are named, so their order differing from the sibling
                        // fields has no effect.
                        IdentityField(modifier = Modifier
                            .fillMaxWidth(1f)
                            .height(currentProDimensions.fieldHeight)
                            .padding(start = currentProDimensions.fieldPadding),
                            isLoading = state.addressIsUpdating,
                            isEdited = state.canEditAddress,
                            label = stringResource(id = R.string.livingPlaceAddress),
                            value = userInfo?.users?.address.orPlaceholder("-"),
                            editOnClicked = remember(onAction) {
                                {
                                    onAction(
                                        UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                            HOME_ADDRESS
                                        )
                                    )
                                }
                            })
                    }
                    else {
                        // Each paired row gives both fields weight 1f; the left field pads its end
                        // and the right one its start, so the divider between them has space on
                        // both sides.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // National code appears only in this branch; it sends NATIONAL_CODE,
                            // with nationalCodeIsUpdating and canEditNationalCode as its flags.
                            IdentityField(
                                modifier = Modifier.weight(1f).padding(end = currentProDimensions.fieldPadding),
                                label = stringResource(id = R.string.nationalCode),
                                value = userInfo?.users?.nationalCode.orPlaceholder("-"),
                                isLoading = state.nationalCodeIsUpdating,
                                isEdited = state.canEditNationalCode,
                                editOnClicked = remember(onAction) {
                                    {
                                        onAction(
                                            UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                                NATIONAL_CODE
                                            )
                                        )
                                    }
                                }
                            )

                            VerticalDivider(
                                modifier = Modifier
                                    .height(currentProDimensions.fieldHeight)
                                    .width(currentProDimensions.dividerWidth),
                                color = Bit24Theme.currentColorSystem.dividerColor
                            )

                            IdentityField(
                                modifier = Modifier.weight(1f).padding(start = currentProDimensions.fieldPadding),
                                label = stringResource(id = R.string.fullName),
                                value = userInfo?.users?.fullName.orPlaceholder("-"),
                                isLoading = state.nameIsUpdating,
                                isEdited = state.canEditNameAndLastName,
                                editOnClicked = remember(onAction) {
                                    {
                                        onAction(
                                            UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                                USERNAME
                                            )
                                        )
                                    }
                                }
                            )
                        }

                        HorizontalDivider(color = Bit24Theme.currentColorSystem.dividerColor)

                        // Second pair: father's name on one side, birth date on the other.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Father's name appears only for non-foreign users and sends
                            // FATHER_NAME.
                            IdentityField(
                                modifier = Modifier.weight(1f).padding(end = currentProDimensions.fieldPadding),
                                label = stringResource(id = R.string.fatherName),
                                value = userInfo?.users?.fatherName.orPlaceholder("-"),
                                isLoading = state.fathersNameIsUpdating,
                                isEdited = state.canEditFathersName,
                                editOnClicked = remember(onAction) {
                                    {
                                        onAction(
                                            UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                                FATHER_NAME
                                            )
                                        )
                                    }
                                }
                            )

                            VerticalDivider(
                                modifier = Modifier
                                    .height(currentProDimensions.fieldHeight)
                                    .width(currentProDimensions.dividerWidth),
                                color = Bit24Theme.currentColorSystem.dividerColor
                            )

                            IdentityField(
                                modifier = Modifier.weight(1f).padding(start = currentProDimensions.fieldPadding),
                                label = stringResource(id = R.string.birthdate),
                                value = userInfo?.users?.birthday?.convertTimestampToJalaliDate().orDash(),
                                isLoading = state.birthdateIsUpdating,
                                isEdited = state.canEditBirthDate,
                                editOnClicked = remember(onAction) {
                                    {
                                        onAction(
                                            UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                                BIRTH_DATE
                                            )
                                        )
                                    }
                                }
                            )
                        }

                        HorizontalDivider(color = Bit24Theme.currentColorSystem.dividerColor)
                        // Third pair: postal code and landline phone.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Postal code appears only in this branch and falls back through
                            // orDash when the profile or value is missing.
                            IdentityField(
                                modifier = Modifier.weight(1f).padding(end = currentProDimensions.fieldPadding),
                                label = stringResource(id = R.string.postalCode),
                                value = userInfo?.users?.postalCode.orDash(),
                                isLoading = state.postalCodeIsUpdating,
                                isEdited = state.canEditPostalCode,
                                editOnClicked = remember(onAction) {
                                    {
                                        onAction(
                                            UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                                POSTAL_CODE
                                            )
                                        )
                                    }
                                })

                            VerticalDivider(
                                modifier = Modifier
                                    .height(currentProDimensions.fieldHeight)
                                    .width(currentProDimensions.dividerWidth),
                                color = Bit24Theme.currentColorSystem.dividerColor
                            )

                            IdentityField(
                                modifier = Modifier.weight(1f).padding(start = currentProDimensions.fieldPadding),
                                label = stringResource(id = R.string.phoneNumber),
                                value = userInfo?.users?.telephone.orDash(),
                                isLoading = state.isEditingPhoneNumber,
                                isEdited = state.canEditPhoneNumber,
                                editOnClicked = remember(onAction) {
                                    {
                                        onAction(
                                            UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                                PHONE_NUMBER
                                            )
                                        )
                                    }
                                })
                        }

                        HorizontalDivider(color = Bit24Theme.currentColorSystem.dividerColor)
                        // Province and city are joined with " - " after orEmpty turns each null
                        // into an empty string, then trimmed. Province X with city Y gives "X -
                        // Y", only a province gives "X -", and neither gives "-". A single CITY
                        // action covers both parts.
                        IdentityField(modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = currentProDimensions.fieldVerticalPadding),
                            label = stringResource(id = R.string.provinceAndCity),
                            value = "${userInfo?.users?.province.orEmpty()} - ${userInfo?.users?.city.orEmpty()}".trim(),
                            isLoading = state.cityIsUpdating,
                            isEdited = state.canEditProvinceAndCity,
                            editOnClicked = remember(onAction) {
                                {
                                    onAction(
                                        UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                            CITY
                                        )
                                    )
                                }
                            })

                        HorizontalDivider(color = Bit24Theme.currentColorSystem.dividerColor)

                        // Second address field of this branch, under a different label resource
                        // from the foreign one but with the same HOME_ADDRESS action and the same
                        // update flags.
                        IdentityField(modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = currentProDimensions.fieldVerticalPadding),
                            label = stringResource(
                                id = R.string.livingPlaceAddress1
                            ),
                            value = userInfo?.users?.address.orDash(),
                            isLoading = state.addressIsUpdating,
                            isEdited = state.canEditAddress,
                            editOnClicked = remember(onAction) {
                                {
                                    onAction(
                                        UserAccountInfoScreenViewModel.Action.Profile.UpdateTextField(
                                            HOME_ADDRESS
                                        )
                                    )
                                }
                            })

                        // Only this branch ends with a divider in bottomDividerColor and a
                        // bottomSpacing spacer; the foreign list ends right after its address
                        // field.
                        HorizontalDivider(color = Bit24Theme.currentColorSystem.bottomDividerColor)
                        Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))
                    }

            // Extra space at the end of the column, added under the same flag as the overlaid
            // button, so the two appear and disappear together.
            if (isEditEnabled) {
                Spacer(modifier = Modifier.height(currentProDimensions.buttonTopSpacing))
            }
        }



        // Label and icons follow the auth type. NeedCall shows the phone-call scheduling text with
        // no icons, and Rejected shows the edit-info text with the edit icon trailing. Any other
        // type, null included, shows the upgrade text with the left arrow leading.
        if (isEditEnabled) {
            // Aligned to the bottom center of the Box with bottom padding, spanning the full width
            // over the column.
            Bit24ProNewButton(
                modifier = Modifier
                    .padding(bottom = currentProDimensions.buttonBottomPadding)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                text = when (state.authType) {
                    is AuthType.NeedCall -> stringResource(id = R.string.chooseDateAndTimeOfPhoneCall)
                    is AuthType.Rejected -> stringResource(id = R.string.editInfo_)
                    else -> stringResource(id = R.string.upgradeAccountLevel)
                },
                onClick = remember(onAction) {
                    {
                        // Whatever the label, the click sends the same UpgradeAccountBtnClicked
                        // action, so telling the auth cases apart is left to the view model.
                        onAction(
                            UserAccountInfoScreenViewModel.Action.Profile.UpgradeAccountBtnClicked
                        )
                    }
                },
                size = ButtonSize.Large,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonFillColor),
                leadingIconRes = if (state.authType is AuthType.Rejected || state.authType is AuthType.NeedCall)
                    null
                else
                    R.drawable.arrow_left,
                trailingIconRes = if (state.authType is AuthType.Rejected)
                    R.drawable.ic_edit
                else null,
                textColor = Bit24Theme.currentColorSystem.buttonTextColor,
                iconTint = Bit24Theme.currentColorSystem.buttonIconColor
            )
        }
    }
}


/**
 * Navigation entry point: takes the NavHostController and a Hilt-provided view model, collects its
 * state and hosts the content plus all edit and picker sheets inside CommonScreen's content
 * lambda.
 */
@Composable
fun UserAccountInfoScreen(
    navController: NavHostController,
    viewModel: UserAccountInfoScreenViewModel = hiltViewModel()
) {
    // The scope belongs to this composition and is cancelled when the screen leaves it; it is
    // passed to both the province and city selection handlers.
    val coroutine = rememberCoroutineScope()
    // Arabic-script letters and spaces, without Arabic punctuation marks or digits
    val regex1 = arabicLettersRegex
    // Matches one or more ASCII letters or digits across the whole input, so an empty string or
    // one with spaces or other characters fails. The escaped dollar keeps the end anchor instead
    // of starting a Kotlin template. It is built once by remember and handed only to the foreign
    // national code editor.
    val regex = remember { "^[a-zA-Z0-9]+\$".toRegex() }
    // The ten sheet states are remembered here, outside CommonScreen, and passed down so each
    // effect and its sheet work on the same instance across recompositions.
    val phoneEditBottomSheet = rememberBottomSheetState()
    val cityEditBottomSheet = rememberBottomSheetState()
    val fullNameBottomSheet = rememberBottomSheetState()
    val fathersNameBottomSheet = rememberBottomSheetState()
    val birthDateBottomSheet = rememberBottomSheetState()
    val nationalCodeBottomSheet = rememberBottomSheetState()
    val provinceEditBottomSheet = rememberBottomSheetState()
    val addressEditBottomSheet = rememberBottomSheetState()
    val postalCodeBottomSheet = rememberBottomSheetState()
    val passportBottomSheet = rememberBottomSheetState()

    // The model is collected as Compose state only while the lifecycle is at least STARTED, and
    // the State object itself, not its value, is handed to CommonScreen.
    val profileState = viewModel.uiState.collectAsStateWithLifecycle()

    // CommonScreen gets the state, the view model's looseStateFlow as events and sendAction, and
    // calls content with the model value. Each LaunchedEffect inside restarts only when its own
    // sheet value changes, cancelling the previous run and passing that moment's model to its
    // helper. The toolbar's dismiss sends NavigationAction.BackClicked rather than navigating
    // directly.
    CommonScreen(
        navController = navController,
        uiState = profileState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.accountInfo,
                onDismiss = { viewModel.sendAction(UserAccountInfoScreenViewModel.Action.NavigationAction.BackClicked) }
            )
        },
        content = { state ->
            UserAccountInfoContent(state = state, onAction = viewModel::sendAction)
            // The fields' edit sheets, each open as the model's sheet value says.
            LaunchedEffect(state.postalCodeEditSheetValue) { alignPostalCodeEditSheet(state, postalCodeBottomSheet) }
            LaunchedEffect(state.phoneEditSheetValue) { alignPhoneEditSheet(state, phoneEditBottomSheet) }
            LaunchedEffect(state.addressSheetValue) { alignAddressSheet(state, addressEditBottomSheet) }
            LaunchedEffect(state.nameEditSheetValue) { alignNameEditSheet(state, fullNameBottomSheet) }
            LaunchedEffect(state.fathersNameEditSheetValue) { alignFathersNameEditSheet(state, fathersNameBottomSheet) }
            LaunchedEffect(state.nationalCodeEditSheetValue) { alignNationalCodeEditSheet(state, nationalCodeBottomSheet) }
            LaunchedEffect(state.foreignNationalCodeSheetValue) { foreignNationalCodeSheetEffect(state, passportBottomSheet) }
            LaunchedEffect(state.datePickerSheetValue) { datePickerSheetEffect(state, birthDateBottomSheet) }
            LaunchedEffect(state.provincePickerSheetValue) { alignProvincePickerSheet(state, provinceEditBottomSheet) }
            LaunchedEffect(state.cityPickerSheetValue) { cityPickerSheetEffect(state, cityEditBottomSheet) }
            // Names take Persian letters (regex1), the passport number Latin letters and digits.
            Bit24ProBottomSheet(sheetState = fullNameBottomSheet, onDismiss = viewModel::onEditNameCanceled) {
                // The name editor gets the view model, the current model and regex1; dismissing
                // the sheet calls onEditNameCanceled.
                NameEditorSheetContent(viewModel, state, regex1)
            }
            Bit24ProBottomSheet(sheetState = fathersNameBottomSheet, onDismiss = viewModel::onEditFathersNameCanceled) {
                // The father's name editor also gets regex1; dismissing calls
                // onEditFathersNameCanceled.
                FathersNameEditorSheetContent(viewModel, state, regex1)
            }
            Bit24ProBottomSheet(sheetState = nationalCodeBottomSheet, onDismiss = viewModel::onEditNationalCodeCanceled) {
                // The national code editor gets no regex, unlike the name and passport editors;
                // dismissing calls onEditNationalCodeCanceled.
                NationalCodeEditorSheetContent(viewModel, state)
            }
            Bit24ProBottomSheet(sheetState = passportBottomSheet, onDismiss = viewModel::onEditForeignNationalCodeCanceled) {
                // The passport editor gets the ASCII letters-and-digits regex; dismissing calls
                // onEditForeignNationalCodeCanceled.
                ForeignNationalCodeEditorSheetContent(viewModel, state, regex)
            }
            Bit24ProBottomSheet(sheetState = birthDateBottomSheet, onDismiss = viewModel::dismissBottomSheet) {
                // Dismissing the date sheet calls dismissBottomSheet rather than a field-specific
                // cancel like the other editors.
                DateSelectorSheetContent(viewModel, state)
            }
            // The province picked, the city picker opens with that province's cities.
            Bit24ProBottomSheet(sheetState = provinceEditBottomSheet, onDismiss = viewModel::collapseProvinceSheet) {
                // The actions object is remembered per view model, so it is built once with
                // collapseProvinceSheet and a handler holding the shared coroutine scope, and
                // reused on every recomposition.
                ProvinceSelectionSheet(navController, remember(viewModel) { ProvinceSelectionSheetActions(viewModel::collapseProvinceSheet, ProvinceSelectionHandler(coroutine, viewModel)) })
            }
            Bit24ProBottomSheet(sheetState = cityEditBottomSheet, onDismiss = viewModel::collapseCitySheet) {
                // The city picker body is drawn only while tempProvinceForEdit is set; with none
                // the sheet has no content. The province is passed to CitySelectionSheet as is,
                // and its actions are remembered per view model like the province ones.
                state.tempProvinceForEdit?.let { province ->
                    CitySelectionSheet(navController, province, remember(viewModel) { CitySelectionSheetActions(viewModel::collapseCitySheet, CitySelectionHandler(coroutine, viewModel)) })
                }
            }
            Bit24ProBottomSheet(sheetState = postalCodeBottomSheet, onDismiss = viewModel::onEditPostalCodeCanceled) {
                // The postal code editor reads the view model and model; dismissing calls
                // onEditPostalCodeCanceled.
                PostalCodeEditorSheetContent(viewModel, state)
            }
            Bit24ProBottomSheet(sheetState = phoneEditBottomSheet, onDismiss = viewModel::onEditPhoneCanceled) {
                // The landline phone editor; dismissing calls onEditPhoneCanceled.
                PhoneNumberEditorSheetContent(viewModel, state)
            }
            Bit24ProBottomSheet(sheetState = addressEditBottomSheet, onDismiss = viewModel::onEditAddressCanceled) {
                // The address editor, shared by both layouts' address fields; dismissing calls
                // onEditAddressCanceled.
                AddressEditorSheetContent(viewModel, state)
            }
        }
    )
}
