package com.cytario.authorization.presentation.smart_authorization

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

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
}
