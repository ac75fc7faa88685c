/*
 * Immutable state of the type-selector screen, which the view model changes only by copying it
 * with one field replaced.
 */
package com.cytario.authorization.presentation.authorization_type_selector

import com.cytario.authorization.presentation.AuthorizationType
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

data class AuthorizationTypeSelectorScreenUiModel(
    val authorizationType: AuthorizationType,
    val isForeignNational: Boolean,
    val supportSheetValue: BottomSheetValue,
) : UiModel
