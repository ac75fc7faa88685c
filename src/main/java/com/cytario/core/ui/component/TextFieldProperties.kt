/*
 * Groups every size, padding, text style and color a text field needs into one immutable value, so
 * one instance can be passed to a field and copied with single fields changed.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class TextFieldProperties(
    val height: Dp,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val iconSize: Dp,
    val mainTextStyle: TextStyle,
    val mainTextColor: Color,
    val placeholderTextStyle: TextStyle,
    val placeholderColor: Color,
    val titleTextStyle: TextStyle,
    val pasteButtonTextStyle: TextStyle,
    val titleTextColor: Color,
    val pasteButtonTextColor: Color,
    val infoTextStyle: TextStyle,
    val infoTextColor: Color,
)
