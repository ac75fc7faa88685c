/*
 * Immutable UI state for a screen that implements UiModel, holding text, flags, three nullable
 * media files, an upload progress value, the current ScanStep, a view state for the upload button
 * and a bottom sheet position.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face

import com.cytario.authorization.presentation.smart_authorization.scan_face.model.ScanStep
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue
import java.io.File

/**
 * As a data class, each state change is made by copy() with the changed fields;
 * canCollapseConsentVideoBottomSheet is the only field with a default (false), so callers may omit
 * it.
 */
data class SmartAuthorizationScanFaceScreenUiModel(
    val speechText: String,
    val hasInitialized: Boolean,
    val selfieImage: File?,
    val gif: File?,
    val speechRecognition: File?,
    val uploadProgress: Float,
    val scanStep: ScanStep,
    val actionFromUser: Boolean,
    val uploadVideoButtonState: ViewState,
    val consentVideoBottomSheetValue: BottomSheetValue,
    val canCollapseConsentVideoBottomSheet: Boolean = false,
) : UiModel
