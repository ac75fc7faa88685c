/*
 * Holds the immutable screen state for the anti-phishing phrase page, which the view model
 * replaces with modified copies on each action. The stored status drives the derived state, while
 * the other fields track the phrase being typed, its validation error, the text field focus and
 * the validation bottom sheet.
 */
package com.cytario.security.presentation.pages.antiPhishing

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.security.presentation.pages.antiPhishing.types.AntiPhishingValidationError
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingStatus
import com.dokar.sheets.BottomSheetValue

/**
 * antiPhishingPhraseNewValue is the text being edited and can differ from
 * antiPhishingStatus.antiPhishingPhrase until a change result is applied;
 * otpValidationTypeWhenOpenSheet remembers which request the sheet was opened for.
 */
data class AntiPhishingUiModel(
    val switchState: SwitchState = SwitchState.Deactivated,
    val antiPhishingPhraseNewValue: String = "",
    val antiPhishingIsActive: Boolean = false,
    val phraseTextFieldIsFocus: Boolean = false,
    val fieldInfoType: InfoType? = null,
    val otpValidationTypeWhenOpenSheet: OtpValidationType = OtpValidationType.Set.DEFAULT(""),
    val validateOtpBottomSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val validationError: AntiPhishingValidationError? = null,
    val antiPhishingStatus: AntiPhishingStatus? = null,
    val isEditingPhrase: Boolean = false,
) : UiModel {

    // Derived from the stored status: the enabled flag combined with whether a phrase has been set.
    val state = when {
        ((antiPhishingStatus != null) && !antiPhishingStatus.antiPhishingEnabled && ((antiPhishingStatus.antiPhishingPhrase?.isBlank()) == true)) -> {
            // Disabled with a blank but non-null phrase gives Default, e.g. enabled=false with
            // phrase "  ".
            AntiPhishingState.Default
        }

        ((antiPhishingStatus != null) && antiPhishingStatus.antiPhishingEnabled && ((antiPhishingStatus.antiPhishingPhrase?.isNotBlank()) == true)) -> {
            AntiPhishingState.Activated
        }

        ((antiPhishingStatus != null) && !antiPhishingStatus.antiPhishingEnabled && ((antiPhishingStatus.antiPhishingPhrase?.isNotBlank()) == true)) -> {
            AntiPhishingState.Deactivated
        }

        else -> {
            // Reached when the status is null, when the phrase is null (the safe call yields null,
            // which is not == true), or when the flag is on but the phrase is blank.
            AntiPhishingState.Default
        }
    }
}
