/*
 * Models keypad keys: a digit that carries its text, or a delete or biometric key with a default
 * drawable icon.
 */
package com.cytario.security.presentation.util

import androidx.annotation.DrawableRes
import ir.myter.bit24.R

sealed interface KeyType {

    data class Number(val num: String) : KeyType

    data class Delete(
        @DrawableRes
        val icon: Int = R.drawable.backspace
    ) : KeyType

    data class Biometric(
        @DrawableRes
        val icon: Int = R.drawable.biometric
    ) : KeyType
}
