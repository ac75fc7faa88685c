/*
 * Drives the anti-phishing page: on creation it loads the stored status, then handles each user
 * action by copying the current AntiPhishingUiModel with new values. Typing updates the field text
 * and its length hint, then re-runs validation. Submitting validates again and, if the phrase
 * passes, opens the OTP sheet tagged with the kind of change requested. HandleChangeResult reads
 * that tag back from the model to apply either the new phrase or the new enabled flag locally.
 * Navigation and toasts are emitted as loose one-off states instead of model changes.
 */
package com.cytario.security.presentation.pages.antiPhishing

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.pages.antiPhishing.types.AntiPhishingValidationError
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingStatus
import com.cytario.services.sso.users.domain.usecase.security.GetAntiPhishingStatusUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

/**
 * The base starts from a sticky success holding a default model, so currentModel() returns a model
 * even before the first load finishes.
 */
@HiltViewModel
class AntiPhishingViewModel @Inject constructor(
    private val getAntiPhishingStatusUseCase: GetAntiPhishingStatusUseCase
) : BaseViewModel<
        AntiPhishingUiModel,
        UiState<AntiPhishingUiModel>,
        AntiPhishingUiAction>(
    StickyState.Success(
        AntiPhishingUiModel()
    )
) {

    init {
        // Loading starts as soon as the view model is created, so the screen sends no first action
        // of its own.
        dispatch(AntiPhishingUiAction.GetAntiPhishingPhrase)
    }

    override fun handleAction(action: AntiPhishingUiAction) {
        when (action) {

            AntiPhishingUiAction.GetAntiPhishingPhrase -> {
                // Only the success path is handled here. The switch follows the enabled flag,
                // while antiPhishingIsActive only tracks whether a non-blank phrase exists. A
                // saved but disabled phrase therefore gives active=true with a deactivated switch.
                // Null data gives an empty phrase, a deactivated switch and active=false.
                executeRequest(
                    request = getAntiPhishingStatusUseCase(),
                    action = action,
                    onSuccess = { result ->
                        val status = result.data as AntiPhishingStatus?
                        val antiPhishing = status?.antiPhishingPhrase
                        val isAntiPhishingEnabled =
                            antiPhishing?.isNotBlank() ?: false

                        val infoType = InfoType.Description(
                            UiText.StringResource(R.string.anti_phishing_phrase_length)
                        )

                        setState(StickyState.Success(
                            currentModel().copy(
                                antiPhishingStatus = status,
                                switchState = if (status?.antiPhishingEnabled == true) SwitchState.Activated else SwitchState.Deactivated,
                                antiPhishingPhraseNewValue = status?.antiPhishingPhrase.orEmpty(),
                                antiPhishingIsActive = isAntiPhishingEnabled,
                                fieldInfoType = infoType
                            )
                        ))
                    }
                )
            }

            AntiPhishingUiAction.GoBack -> {
                emitLooseState(LooseState.PopUp(false))
            }

            is AntiPhishingUiAction.OnAntiPhishingPhraseChanged -> {
                // The length counts UTF-16 chars, e.g. "hello" shows 5 in the hint.
                val phraseLen = action.phrase.length
                val infoType = InfoType.Description(
                    UiText.StringResource(R.string.anti_phishing_phrase_length_with_count, phraseLen.toString())
                )

                // The old error is cleared here so it does not linger when the validation
                // dispatched next finds the new text acceptable.
                setModel(
                    currentModel().copy(
                        antiPhishingPhraseNewValue = action.phrase,
                        fieldInfoType = infoType,
                        validationError = null
                    )
                )

                dispatch(AntiPhishingUiAction.CheckAntiPhishingPhraseValidation)
            }

            is AntiPhishingUiAction.ChangeEditPhraseTextFieldStatus -> {
                // The condition reads the focus flag before this copy replaces it. The hint is
                // cleared only when the field was previously unfocused and a phrase is active;
                // otherwise the previous hint is kept. Any error is dropped on every focus change.
                setModel(
                    currentModel().copy(
                        phraseTextFieldIsFocus = action.isFocus,
                        fieldInfoType = if (!currentModel().phraseTextFieldIsFocus && currentModel().antiPhishingIsActive)
                            null else currentModel().fieldInfoType,
                        validationError = null
                    )
                )
            }

            // Runs while typing and tests forbidden characters before length, so "a,b" reports
            // InvalidCharacterError rather than LengthError(3).
            AntiPhishingUiAction.CheckAntiPhishingPhraseValidation -> {
                when {
                    currentModel().antiPhishingPhraseNewValue.contains(",") ||
                            currentModel().antiPhishingPhraseNewValue.contains("&") ||
                            currentModel().antiPhishingPhraseNewValue.contains("<") ||
                            currentModel().antiPhishingPhraseNewValue.contains(">") -> {
                        setModel(currentModel().copy(validationError = AntiPhishingValidationError.InvalidCharacterError))
                    }

                    // The range is inclusive. Phrases of 8 and 50 characters pass; 7 gives
                    // LengthError(7), 51 gives LengthError(51) and an empty phrase gives
                    // LengthError(0).
                    currentModel().antiPhishingPhraseNewValue.length !in 8..50 -> {
                        setModel(currentModel().copy(validationError = AntiPhishingValidationError.LengthError(currentModel().antiPhishingPhraseNewValue.length)))
                    }

                    else -> {
                        setModel(currentModel().copy(validationError = null))
                    }
                }
            }

            // Runs on submit and checks length before characters, the reverse of the typing check,
            // so "a,b" here gives LengthError(3). Only a phrase that passes both checks reaches
            // the sheet.
            AntiPhishingUiAction.HandleAntiPhishingPhraseErrors -> {
                when {
                    currentModel().antiPhishingPhraseNewValue.length !in 8..50 -> {
                        setModel(currentModel().copy(validationError = AntiPhishingValidationError.LengthError(currentModel().antiPhishingPhraseNewValue.length)))
                    }

                    currentModel().antiPhishingPhraseNewValue.contains(",") ||
                            currentModel().antiPhishingPhraseNewValue.contains("&") ||
                            currentModel().antiPhishingPhraseNewValue.contains("<") ||
                            currentModel().antiPhishingPhraseNewValue.contains(">") -> {
                        setModel(currentModel().copy(validationError = AntiPhishingValidationError.InvalidCharacterError))
                    }

                    else -> {
                        // EDIT is chosen when a phrase is already active and DEFAULT otherwise.
                        // Both carry the phrase, so HandleChangeResult can apply it later without
                        // reading the text field again.
                        dispatch(
                            AntiPhishingUiAction.OpenValidateOtpSheet(
                                validationType = if (currentModel().antiPhishingIsActive) OtpValidationType.Set.EDIT(
                                    currentModel().antiPhishingPhraseNewValue
                                ) else OtpValidationType.Set.DEFAULT(currentModel().antiPhishingPhraseNewValue)
                            )
                        )
                    }
                }
            }

            is AntiPhishingUiAction.OpenValidateOtpSheet -> {
                // Setting the type and expanding the sheet in one copy keeps the tag that
                // HandleChangeResult later reads in step with the request the sheet was opened
                // for.
                setModel(
                    currentModel().copy(
                        otpValidationTypeWhenOpenSheet = action.validationType,
                        validateOtpBottomSheetState = BottomSheetValue.Expanded
                    )
                )
            }

            AntiPhishingUiAction.CloseValidateOtpSheet -> {
                // Only the sheet state changes; the stored validation type stays as it was until
                // the next open.
                setModel(
                    currentModel().copy(
                        validateOtpBottomSheetState = BottomSheetValue.Collapsed
                    )
                )
            }

            is AntiPhishingUiAction.HandleChangeResult -> {
                // Any Set subtype, EDIT or DEFAULT, applies the phrase it carried, turns the
                // feature on and leaves edit mode. Every other type is cast to Toggle. If
                // antiPhishingStatus is null, the safe call leaves it null while the other fields
                // still update.
                if (currentModel().otpValidationTypeWhenOpenSheet is OtpValidationType.Set) {
                    setModel(
                        currentModel().copy(
                            switchState = SwitchState.Activated,
                            antiPhishingPhraseNewValue = (currentModel().otpValidationTypeWhenOpenSheet as OtpValidationType.Set).phrase,
                            antiPhishingIsActive = true,
                            antiPhishingStatus = currentModel().antiPhishingStatus?.copy(
                                antiPhishingEnabled = true,
                                antiPhishingPhrase = (currentModel().otpValidationTypeWhenOpenSheet as OtpValidationType.Set).phrase
                            ),
                            isEditingPhrase = false
                        )
                    )
                } else {
                    // Toggle keeps the saved phrase and only changes the enabled flag and the
                    // switch. The !! below is evaluated only as an argument to copy, which the
                    // safe call skips when the status is null.
                    val isEnabled = (currentModel().otpValidationTypeWhenOpenSheet as OtpValidationType.Toggle).enabled
                    setModel(
                        currentModel().copy(
                            switchState = if (isEnabled) SwitchState.Activated else SwitchState.Deactivated,
                            antiPhishingStatus = currentModel().antiPhishingStatus?.copy(
                                antiPhishingEnabled = (currentModel().otpValidationTypeWhenOpenSheet as OtpValidationType.Toggle).enabled,
                                antiPhishingPhrase = currentModel().antiPhishingStatus!!.antiPhishingPhrase
                            )
                        )
                    )
                }
            }

            is AntiPhishingUiAction.ShowResultMessageAsToast -> {
                // The action itself is passed along with the message and the error flag.
                emitLooseState(LooseState.ShowMessage(
                    isError = action.isError,
                    message = action.message,
                    action = action
                ))
            }

            // Flipping the flag either way resets the text to the saved phrase, so leaving edit
            // mode discards unsaved typing and entering it starts from the stored value. For
            // example, a saved 12-character phrase shows a count of 12, and a null status gives an
            // empty field with a count of 0.
            AntiPhishingUiAction.ToggleEditMode -> {
                // Editing starts from the saved phrase
                val savedPhrase = currentModel().antiPhishingStatus?.antiPhishingPhrase.orEmpty()
                val infoType = InfoType.Description(
                    UiText.StringResource(R.string.anti_phishing_phrase_length_with_count, savedPhrase.length.toString())
                )

                setModel(
                    currentModel().copy(
                        antiPhishingPhraseNewValue = savedPhrase,
                        fieldInfoType = infoType,
                        validationError = null,
                        isEditingPhrase = !currentModel().isEditingPhrase
                    )
                )
            }
        }
    }

    // currentModel() is the base's: the state always holds a model here.
}
