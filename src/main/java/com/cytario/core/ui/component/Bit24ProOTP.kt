/*
 * A one-time-code input made of a BasicTextField whose decoration draws a row of bordered cells,
 * plus an animated error caption below. The caller owns the code. Edits pass through
 * onValueChange, which ignores them when read-only, and then through acceptCode, which forwards
 * only values no longer than codeLength to onCodeEntered. The new text comes back in as `code`.
 * The field's focus, kept in focusState, decides whether CharView draws a blinking cursor in the
 * cell just after the last character.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.defaultSpring
import com.cytario.core.ui.theme.currentTypography
import kotlinx.coroutines.delay

/**
 * Nothing here stores the text, so a keystroke appears only once the caller feeds the updated
 * value back as `code`. secure defaults to error.isNotBlank(), so a visible error message also
 * masks the digits unless secure is passed explicitly.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Bit24ProOTP(
    modifier: Modifier,
    code: String,
    codeLength: Int = 6,
    isError: Boolean = false,
    isReadOnly: Boolean = false,
    autoSubmit: Boolean = true,
    onSubmit: () -> Unit = {},
    error: String,
    secure: Boolean = error.isNotBlank(),
    color1: Color = Bit24Theme.currentColorSystem.borderDefault,
    color2: Color = Bit24Theme.currentColorSystem.borderFilled,
    handleExceptionFun: (String) -> Unit,
    onCodeEntered: (String) -> Unit
) {
    // The field and the cell row's tap handler share this requester, so a tap refocuses the same
    // field.
    val focusRequester = remember { FocusRequester() }
    // The field's focus listener writes this value and decorationBox reads it, so cursor and
    // colour follow focus.
    val focusState = remember {
        mutableStateOf(false)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Kept across recompositions for the clickable row, which draws no indication.
    val keyboardInteractionSource = remember {
        MutableInteractionSource()
    }
    // Forwards the entered code only while it fits into the code length
    val acceptCode: (TextFieldValue) -> Unit = remember(codeLength, onCodeEntered) {
        { value: TextFieldValue ->
            if (value.text.length <= codeLength) {
                // With codeLength 6, an edit producing seven characters is dropped and the code
                // stays at six. Deletions always pass.
                onCodeEntered(value.text)
            }
        }
    }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // The cell background fades to readOnlyBackground when read-only and back to Unspecified
    // otherwise.
    val color = animateColorAsState(
        targetValue = if (isReadOnly) Bit24Theme.currentColorSystem.readOnlyBackground else Color.Unspecified,
        defaultSpring,
        "otp:BackgroundAnimatedColor"
    )
    // Keyed on the length, so with codeLength 6 onSubmit fires once when the length reaches 6. It
    // fires again only after the length leaves 6 and returns.
    LaunchedEffect(code.length) {
        if (code.length == codeLength && autoSubmit) {
            onSubmit.invoke()
        }
    }
    // Runs once on first composition. It focuses the field but hides the keyboard, which appears
    // only after a tap on the cell row.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.hide()
    }
    // Scrolls the field into view each time isError turns true. A change to false does nothing.
    LaunchedEffect(isError) {
        if (isError) {
            bringIntoViewRequester.bringIntoView()
        }
    }
    // Read-only is enforced here rather than through BasicTextField's readOnly, which stays false,
    // so the field can still take focus but ignores edits.
    val onValueChange: (TextFieldValue) -> Unit = remember(isReadOnly, acceptCode) {
        {
            if (!isReadOnly)
                acceptCode.invoke(it)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .testTag("twoFa:top"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The value is rebuilt from code on every composition with the selection after the last
        // character. Text colour and cursor brush are Unspecified because the cells draw the
        // characters themselves.
        BasicTextField(
            value = TextFieldValue(code, TextRange(code.length)),
            onValueChange = onValueChange,
            modifier = modifier
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Recorded here so decorationBox recomposes with the new cursor state.
                    focusState.value = it.isFocused;
                }
                .bringIntoViewRequester(bringIntoViewRequester),
            readOnly = false,
            textStyle = currentTypography.textFieldStyle.copy(Color.Unspecified),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
            ),
            singleLine = false,
            cursorBrush = SolidColor(Color.Unspecified),
            decorationBox = {
                val showCursorState = focusState.value
                OtpInnerTextFieldContent(
                    charCount = codeLength,
                    interactionSource = keyboardInteractionSource,
                    keyboardController = keyboardController,
                    onCodeChange = handleExceptionFun,
                    isError = isError,
                    secure = secure,
                    code = code,
                    filledBorderColor = color2,
                    emptyBorderColor = color1,
                    focusRequester = focusRequester,
                    showCursorState = showCursorState,
                    tintColor = color.value
                )
            },
        )
        // Shown whenever error is non-blank, whether or not isError is set. It reuses the field's
        // modifier.
        AnimatedVisibility(visible = error.isNotBlank()) {
            plainText(
                modifier = modifier,
                text = error,
                style = currentTypography.caption1,
                color = Bit24Theme.currentColorSystem.textError,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws one cell's character: the digit at index, or a blinking cursor when index equals the text
 * length and the field is focused, or nothing.
 */
@Composable
fun CharView(
    modifier: Modifier,
    index: Int,
    text: String,
    isFocused: Boolean,
    isError: Boolean
) {
    // Alternates between "" and "|" to make the cursor blink.
    var cursorText by remember {
        mutableStateOf("")
    }
    val updateText = { value: String ->
        cursorText = value
    }
    // Blinks the cursor while the cell is focused
    LaunchedEffect(cursorText, isFocused) {
        // cursorText is a key, so each toggle restarts the effect, flipping the value every 350 ms
        // for a 700 ms blink cycle. When focus is lost, the loop stops with whatever value it last
        // had.
        if (isFocused) {
            delay(350)
            updateText.invoke(if (cursorText.isEmpty()) "|" else "")
        }
    }
    val char = remember(cursorText, text, isFocused) {
        when {
            // For text "12", index 0 gives "1", index 2 gives the cursor when focused, and index 3
            // gives "". A full code has no cell at index == length, so no cursor shows.
            index == text.length && isFocused -> cursorText
            index < text.length -> text[index].toString()
            else -> ""
        }
    }

    // Focus wins over error, so a focused field with an error draws its digits in the select
    // colour.
    val color = when {
        isFocused -> Bit24Theme.currentColorSystem.c_Bit24Select
        isError -> Bit24Theme.currentColorSystem.p_Bit24Error
        else -> Bit24Theme.currentColorSystem.textPrimary
    }

    plainText(
        modifier = modifier,
        text = char,
        typography = currentTypography.digitStyle,
        color = color,
        textAlign = TextAlign.Center
    )
}

/**
 * The row of code cells drawn as the text field's decoration: one bordered cell per digit, filled
 * cells in filledBorderColor and empty ones in emptyBorderColor (the error colour when isError).
 * A secure code shows dots. Tapping the row focuses the field and shows the keyboard.
 */
@Composable
private fun OtpInnerTextFieldContent(
    charCount: Int,
    interactionSource: MutableInteractionSource,
    keyboardController: SoftwareKeyboardController?,
    onCodeChange: (String) -> Unit,
    isError: Boolean,
    secure: Boolean,
    code: String,
    filledBorderColor: Color,
    emptyBorderColor: Color,
    focusRequester: FocusRequester,
    showCursorState: Boolean,
    tintColor: Color
) {
    // Each character becomes one bullet, keeping the length so index checks in CharView still line
    // up.
    val shownCode = if (secure) "\u2022".repeat(code.length) else code
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null) {
                focusRequester.requestFocus()
                keyboardController?.show()
                // Passes the current code to the caller's handleExceptionFun on every tap.
                onCodeChange(code)
            },
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing, Alignment.CenterHorizontally),
    ) {
        repeat(charCount) { index ->
            val borderColor = when {
                // The error border overrides both the filled and the empty colour.
                isError -> Bit24Theme.currentColorSystem.textError
                index < code.length -> filledBorderColor
                else -> emptyBorderColor
            }
            // weight(1f) gives each cell an equal share of the row's width. Border and tint use
            // the same rounded shape.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .border(currentProDimensions.borderWidth, borderColor, RoundedCornerShape(currentProDimensions.cornerRadius))
                    .background(tintColor, RoundedCornerShape(currentProDimensions.cornerRadius))
                    .padding(vertical = currentProDimensions.verticalPadding),
                contentAlignment = Alignment.Center
            ) {
                // isFocused is the field-wide focus and is the same for every cell. All cells take
                // the select colour, but only the cell at the code's length draws the cursor.
                CharView(
                    modifier = Modifier,
                    index = index,
                    text = shownCode,
                    isFocused = showCursorState,
                    isError = isError
                )
            }
        }
    }
}
