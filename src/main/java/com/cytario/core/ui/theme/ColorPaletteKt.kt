/*
 * Declares one opaque ARGB color for use inside this file.
 */
package com.cytario.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Same value as the second color of each palette 12.
 */
private val colorPalette = Color(0xFF338EFF)
