package com.cytario.authorization.presentation.smart_authorization

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import android.graphics.Bitmap

class SmartAuthorizationSharedViewModel : ViewModel() {
    /**
     * Public and mutable so other screens can write captured images; collectors should read
     * stateFlow instead.
     */
    val mutableStateFlow = MutableStateFlow(
        SmartAuthorizationSharedState(
            frontImage = null,
            backImage = null
        )
    )
    /**
     * Read-only view of the same flow, so every collector sees each write to mutableStateFlow.
     */
    val stateFlow: StateFlow<SmartAuthorizationSharedState> = mutableStateFlow.asStateFlow()

    /** The scan screen's captured front side, kept for the preview. */
    fun onFrontImageCaptured(bitmap: Bitmap) = mutableStateFlow.update { it.copy(frontImage = bitmap) }

    /** The scan screen's captured back side, kept for the preview. */
    fun onBackImageCaptured(bitmap: Bitmap) = mutableStateFlow.update { it.copy(backImage = bitmap) }
}
