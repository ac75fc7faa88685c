package com.cytario.auth.presentation.mobile

import androidx.compose.runtime.MutableState

// Shared callback: kind 0 stores a flag in a MutableState, any other kind forwards the entered text as OnEnteredMobile.
internal class MobileScreenCallback(private val kind: Int, private val receiver: kotlin.Any) :
    kotlin.Function1<kotlin.Any?, kotlin.Unit> {
    /**
     * Both casts are unchecked; a wrong receiver or value type fails only when invoke is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: kotlin.Any?): kotlin.Unit {
        when (kind) {
            // kind 0 needs a MutableState of Boolean and a Boolean value; any other kind needs a
            // String value.
            0 -> (receiver as MutableState<kotlin.Boolean>).value = value as kotlin.Boolean
            else -> (receiver as kotlin.Function1<MobileScreenUiAction, kotlin.Unit>)(MobileScreenUiAction.OnEnteredMobile(value as kotlin.String))
        }
    }
}
