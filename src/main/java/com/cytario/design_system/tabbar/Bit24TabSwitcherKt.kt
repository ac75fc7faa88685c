package com.cytario.design_system.tabbar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * Wraps the raw float in Dp without conversion, so the caller must pass a value already in dp, not
 * pixels.
 */
fun setItemHeight(itemHeight: MutableState<Dp>, height: Float) {
    itemHeight.value = Dp(height)
}
