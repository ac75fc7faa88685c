/*
 * Renders a single-line text input with an optional label, a bordered decoration, a resource
 * placeholder, an optional suffix and an animated info banner below it. Focus is kept in local
 * state, which drives the border colour and is also reported to the caller. Text that contains a
 * digit is either run through formatNumber or shown through the thousand-separator transformation,
 * depending on formatNumbers. Edits reach onValueChange only when validation is off or the whole
 * input matches pattern.
 */
package com.cytario.bot.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.formatNumber

/**
 * Every field setting is held as a property, so an instance can be passed anywhere a composable
 * lambda is expected, and invoking it emits the whole field.
 */
class BotTextFieldContent(
    val infoType: InfoType?,
    val modifier: Modifier,
    val labelResId: Int?,
    val text: String,
    val formatNumbers: Boolean,
    val onFocusChanged: (Boolean) -> Unit,
    val keyboardType: KeyboardType,
    val transformation: ThousandSeparatorTransformation,
    val pattern: Regex,
    val validateOnInput: Boolean,
    val onValueChange: (String) -> Unit,
    val enabled: Boolean,
    val label: String,
    val hintState: State<*>,
    val showHint: Boolean,
    val suffix: String,
    val suffixResId: Int?,
    val formatArgs: Array<Any>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the focus callback below writes this remembered flag, and the border colour reads
        // it.
        var isFocused by remember { mutableStateOf(false) }

        // An error border overrides focus and stays even while the field is focused; without an
        // error, focus picks between borderFocused and border, and the change is animated.
        val borderColor =
            animateColorAsState(
                targetValue =
                    when (infoType) {
                        is InfoType.Error, is InfoType.EmptyError ->
                            Bit24Theme.currentColorSystem.error

                        else -> {
                            if (isFocused) {
                                Bit24Theme.currentColorSystem.borderFocused
                            } else {
                                Bit24Theme.currentColorSystem.border
                            }
                        }
                    },
                label = "BotTextField-borderColor",
            )

        Column(
            modifier =
                modifier
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label is drawn only when a resource id is given; the plain label string is
            // passed along with it.
            if (labelResId != null) {
                BotTextFieldLabel(
                    Modifier
                        .padding(bottom = currentProDimensions.labelSpacing),
                    stringResource(id = labelResId),
                    label,
                )
            }

            // The same flag chooses both displayText and the visual transformation, so the two
            // never apply together: "12a" is formatted when formatNumbers is true, is shown raw
            // through transformation when it is false, and "abc" gets neither.
            val containsDigit =
                text.any { it.isDigit() }

            // Only text with a digit goes through the number formatter
            val displayText =
                if (containsDigit && formatNumbers) {
                    text.formatNumber()
                } else {
                    text
                }

            // The field is controlled: it shows displayText, and an edit appears only once the
            // caller feeds new text back in.
            BasicTextField(
                value = displayText,
                onValueChange = { userInput ->
                    if (!validateOnInput || pattern.matches(userInput)) {
                        onValueChange(userInput)
                    }
                },
                modifier =
                    Modifier
                        .onFocusChanged { focusState ->
                            isFocused =
                                focusState.a()

                            onFocusChanged(
                                focusState.a(),
                            )
                        },
                enabled = enabled,
                textStyle =
                    currentTypography.input.copy(
                        color =
                            Bit24Theme.currentColorSystem.text,
                    ),
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType =
                            keyboardType,
                    ),
                singleLine = true,
                visualTransformation =
                    if (containsDigit && !formatNumbers) {
                        transformation
                    } else {
                        VisualTransformation.None
                    },
                cursorBrush =
                    SolidColor(
                        Bit24Theme.currentColorSystem.cursor,
                    ),
                decorationBox =
                    @Composable { innerTextField ->
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .border(
                                        width = 1.dp,
                                        color = borderColor.value,
                                    ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) gives the input all remaining width, which keeps the
                            // suffix at the end of the row.
                            Box(
                                modifier =
                                    Modifier
                                        .weight(1f),
                            ) {
                                // The placeholder shows only while text is empty. It is drawn in
                                // the same Box as innerTextField, so the two overlap.
                                if (text.isEmpty() && suffixResId != null) {
                                    BasicText(
                                        text = stringResource(suffixResId, *formatArgs),
                                    )
                                }
                                innerTextField()
                            }
                            // The suffix depends only on showHint, not on whether text is empty.
                            if (showHint) {
                                BasicText(
                                    text = suffix,
                                )
                            }
                        }
                    },
            )

            // The banner animates in whenever infoType is non-null, independent of the error
            // border colour chosen above.
            AnimatedVisibility(
                visible = infoType != null,
                modifier =
                    Modifier
                        .padding(top = currentProDimensions.infoSpacing),
                content = {
                    InfoBanner(
                        infoType =
                            infoType,
                    )
                },
            )
        }
    }
}
