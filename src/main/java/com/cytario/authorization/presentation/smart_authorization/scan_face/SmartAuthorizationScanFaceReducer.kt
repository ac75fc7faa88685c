/*
 * Maps each outcome of the face-scan authorization flow to a new screen state or to a follow-up
 * action on the view model. Most kinds return StickyState.Success wrapping withChanges applied to
 * the view model's current screenModel. The step or view state set, and the trailing integer
 * passed (1022, 767, 959 or 927), differ by kind. Kinds 4 and 8 only dispatch an action and return
 * Unit. Kinds 2, 3, 7 and 11 show an error message on the view model before moving to the matching
 * ErrorUploading step.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face

import com.cytario.authorization.presentation.smart_authorization.scan_face.model.ScanStep
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.joinAllReasons
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationSpeechText

/**
 * Within a single call, viewModel is both read through screenModel and acted on through
 * showMessage and handleAction. Every kind above 11, and every negative kind, runs the else
 * branch.
 */
class SmartAuthorizationScanFaceReducer(
    val viewModel: SmartAuthorizationScanFaceScreenViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Throws ClassCastException unless p1 is a DataResult.Success. A null data or null
                // text passes an empty string where the other kinds pass null.
                val success = p1 as DataResult.Success<*>
                val info = success.data as SmartAuthorizationSpeechText?
                val speechText = info?.text
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, speechText ?: "", null, null, null, 0.0f, null, null, 1022
                    )
                )
            }
            // Ignores p1 and sets only ViewState.Content. The else branch returns the same result
            // after requesting the user profile.
            1 -> {
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, null, ViewState.Content, 767
                    )
                )
            }
            2 -> {
                val error = p1 as DataResult.Error
                // The error's message is passed as buttonText. It is shown as a side effect before
                // the new state is returned.
                val message = LooseState.ShowMessage(isError = true, buttonText = error.message)
                viewModel.showMessage(message)
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, ScanStep.ErrorUploadingGif, null, 959
                    )
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val errors = p1 as List<Bit24Error>?
                if (!errors.isNullOrEmpty() && errors.any { it.key == " token" }) {
                    viewModel.handleAction(SmartAuthorizationScanFaceScreenUiActions.PopupToSelectAuthorizationType)
                }
                // Example: two errors with reasons [a] and [b, c] give "a\nb\nc". An empty list
                // gives "" and a null list gives null, which also becomes "". So this kind always
                // shows a message, unlike kinds 7 and 11.
                val newMessage = errors?.flatMap { it.reasons }?.joinToString(separator = "\n")
                viewModel.showMessage(
                    LooseState.ShowMessage(isError = true, buttonText = newMessage ?: "")
                )
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, ScanStep.ErrorUploadingGif, null, 959
                    )
                )
            }
            4 -> {
                // Returns Unit rather than a state, so the caller gets no new screen model from
                // this kind.
                viewModel.handleAction(SmartAuthorizationScanFaceScreenUiActions.ExpandConsentVideoBottomSheet)
                return Unit
            }
            5 -> {
                // Sets TakingConsentVideo with 927. Kind 9 sets the same step with 959, so the two
                // kinds call withChanges differently.
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, ScanStep.TakingConsentVideo, null, 927
                    )
                )
            }
            // Kinds 6 and 10 ignore p1 and only move to an error step, without showing any
            // message.
            6 -> {
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, ScanStep.ErrorUploadingSelfie, null, 959
                    )
                )
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val errors = p1 as List<Bit24Error>?
                if (!errors.isNullOrEmpty() && errors.any { it.key == " token" }) {
                    viewModel.handleAction(SmartAuthorizationScanFaceScreenUiActions.PopupToSelectAuthorizationType)
                }
                // joinAllReasons is called on a possibly null list. When it returns null, no
                // message is shown, but the step still moves to ErrorUploadingSelfie.
                val newMessage = errors.joinAllReasons()
                if (newMessage != null) {
                    viewModel.showMessage(LooseState.ShowMessage(isError = true, buttonText = newMessage))
                }
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, ScanStep.ErrorUploadingSelfie, null, 959
                    )
                )
            }
            8 -> {
                // Only dispatches the upload and returns Unit, leaving the screen model untouched.
                viewModel.handleAction(SmartAuthorizationScanFaceScreenUiActions.UploadGif)
                return Unit
            }
            9 -> {
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, ScanStep.TakingConsentVideo, null, 959
                    )
                )
            }
            10 -> {
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, ScanStep.ErrorUploadingConsentVideo, null, 959
                    )
                )
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val errors = p1 as List<Bit24Error>?
                if (!errors.isNullOrEmpty() && errors.any { it.key == " token" }) {
                    viewModel.handleAction(SmartAuthorizationScanFaceScreenUiActions.PopupToSelectAuthorizationType)
                }
                // Same rule as kind 7: no message is shown when joinAllReasons returns null, but
                // the step still changes to ErrorUploadingConsentVideo.
                val newMessage = errors.joinAllReasons()
                if (newMessage != null) {
                    viewModel.showMessage(LooseState.ShowMessage(isError = true, buttonText = newMessage))
                }
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, ScanStep.ErrorUploadingConsentVideo, null, 959
                    )
                )
            }
            else -> {
                // screenModel is read only after handleAction returns, so any synchronous change
                // that action makes to it is kept in the returned state.
                viewModel.handleAction(SmartAuthorizationScanFaceScreenUiActions.GetUserProfile)
                return StickyState.Success(
                    SmartAuthorizationScanFaceScreenUiModel.withChanges(
                        viewModel.screenModel, null, null, null, null, 0.0f, null, ViewState.Content, 767
                    )
                )
            }
        }
    }
}
