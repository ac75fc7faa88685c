/*
 * A reusable text input composable builds a bordered single- or multi-line field on
 * BasicTextField, with an optional header row above (paste action and labels), an optional info
 * row below, and an optional popup message. The caller owns the text: each accepted edit goes out
 * through onValueChanged, and the new value must come back in as text. The component keeps local
 * state for focus, password visibility, measured width and info line count. Background and border
 * colors animate from viewState, infoType and focus. createTextFieldProperties supplies the
 * default size-based style preset from the current theme.
 */
package com.cytario.core.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.cytario.core.domain.asString
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.bit24Colors
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.bit24Dimens
import com.cytario.core.ui.theme.bit24Typography
import com.cytario.core.ui.theme.defaultSpring
import ir.myter.bit24.R

/**
 * Renders a field whose look comes from viewState, infoType and the properties preset, while
 * behaviour comes from the many optional slots and flags. Inside the field row, children are laid
 * out in this order: leadingContent, second icon, the text itself (taking all remaining width),
 * suffix, trailingContent, main icon, action button. hasText defaults to text.isNotBlank(), so a
 * text of only spaces still shows the placeholder unless the caller passes hasText explicitly.
 * textDirection defaults to Rtl while layoutDirection defaults to Ltr, and the two are applied
 * independently.
 */
@Composable
fun Bit24ProNewTextField(
    modifier: Modifier = Modifier,
    text: String,
    fieldHeight: Dp? = null,
    backgroundColor: Color = bit24Colors().background,
    labelRes: Int? = null,
    label: String? = null,
    placeholderRes: Int? = null,
    placeholderArgs: Array<String>? = null,
    contentAlignment: Alignment = Alignment.CenterEnd,
    properties: TextFieldProperties = createTextFieldProperties(TextFieldSize.Large),
    curveType: CurveType = CurveType.Normal,
    infoType: InfoType? = null,
    singleLine: Boolean = true,
    popupInfoType: ProFieldInfoType? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxLength: Int = 250,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardActions: KeyboardActions = KeyboardActions(),
    imeAction: ImeAction = ImeAction.Default,
    maxLines: Int = 1,
    viewState: ViewState = ViewState.Content,
    enabled: Boolean = true,
    horizontalPadding: Dp? = null,
    verticalPadding: Dp? = null,
    textColor: Color? = null,
    cursorBrush: SolidColor? = null,
    showIcon: Boolean = false,
    iconRes: Int = R.drawable.ic_filter,
    iconTint: Color = bit24Colors().iconDefault,
    onIconClick: () -> Unit = {},
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    showSecondIcon: Boolean = false,
    secondIconRes: Int = R.drawable.ic_filter,
    onSecondIconClick: () -> Unit = {},
    secondIconTint: Color = bit24Colors().iconDefault,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    letterSpacing: TextUnit = 0.sp,
    showActionButton: Boolean = false,
    actionButtonContent: (@Composable () -> Unit)? = null,
    actionButtonTextRes: Int? = null,
    actionButtonState: ViewState = ViewState.Content,
    actionButtonBackgroundColor: Color = bit24Colors().primary,
    actionButtonBorderColor: Color = bit24Colors().background,
    actionButtonTextColor: Color = bit24Colors().onPrimary,
    onActionButtonClick: () -> Unit = {},
    showPasteButton: Boolean = false,
    pasteButtonTextRes: Int = R.string.paste,
    pasteButtonText: String? = null,
    onPasteClick: () -> Unit = {},
    showSuffix: Boolean = false,
    suffix: String? = null,
    readOnly: Boolean = false,
    isPassword: Boolean = false,
    hasText: Boolean = text.isNotBlank(),
    textDirection: TextDirection = TextDirection.Rtl,
    textAlign: TextAlign = TextAlign.Start,
    onValueChanged: (String) -> Unit,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
) {
    // Used only to turn the popup's dp offset into the pixel IntOffset that Popup expects.
    val density = LocalDensity.current
    // Set by the text field's focus callback; it feeds the border color choice and is not exposed
    // apart from the onFocusChanged callback.
    val isFocused = remember { mutableStateOf(false) }
    val textFieldWidth = remember { mutableIntStateOf(0) }
    // Starts hidden and is toggled only by the main icon, and only when isPassword is true; a
    // non-password field ignores it.
    val isPasswordVisible = remember { mutableStateOf(false) }
    // Any viewState other than Content gives the disabled background and a transparent border, and
    // also disables editing of the text field.
    val isContent = viewState is ViewState.Content
    // Animating toward the target means a viewState switch fades the background with defaultSpring
    // instead of jumping.
    val animatedBackgroundColor = animateColorAsState(
        targetValue = if (isContent) backgroundColor else bit24Colors().backgroundDisabled,
        animationSpec = defaultSpring,
        label = "textFieldAnimatedBackgroundColor",
    )
    // Border priority is error, then focus, then default. For example, a focused field with
    // InfoType.Error shows borderError, not borderFocused.
    val animatedBorderColor = animateColorAsState(
        targetValue = if (isContent) {
            // EmptyError turns the border red like Error, but its message row is suppressed
            // further down, so it marks the field without any text.
            if (infoType != null && (infoType is InfoType.Error || infoType is InfoType.EmptyError)) {
                bit24Colors().borderError
            } else if (isFocused.value) {
                bit24Colors().borderFocused
            } else {
                bit24Colors().border
            }
        } else {
            // A non-content field has no visible border, only the disabled background.
            Color.Transparent
        },
        animationSpec = defaultSpring,
        label = "textFieldAnimatedBorderColor",
    )
    // animateContentSize smooths the height change when the header or info row appears or
    // disappears, or when the info text wraps to a second line.
    Box(modifier = modifier.fillMaxWidth().animateContentSize()) {
        // The popup is a separate window anchored to the top center of this Box. The negative y
        // offset is converted through density, so at density 3.0 the offset is -48 pixels.
        if (popupInfoType != null) {
            // Shown 16dp above the field
            Popup(
                alignment = Alignment.TopCenter,
                offset = IntOffset(0, -with(density) { 16.dp.roundToPx() }),
            ) {
                // ErrorWithDynamicMessage carries its own text; every other type resolves
                // messageResId, with formatArgs spread into the format call.
                Bit24ProText(
                    text = if (popupInfoType is ProFieldInfoType.ErrorWithDynamicMessage) popupInfoType.message
                        else stringResource(popupInfoType.messageResId, *popupInfoType.formatArgs),
                    style = bit24Typography().captionText,
                    color = Bit24Theme.currentColorSystem().primaryText,
                )
            }
        }
        // Stacks header row, field row and info row with itemSpacing between them, aligned to the
        // end edge.
        Column(
            verticalArrangement = Arrangement.spacedBy(bit24Dimens().itemSpacing),
            horizontalAlignment = Alignment.End,
        ) {
            // The header row is composed only if it has something to show. With neither labels nor
            // a paste button, no empty row takes up spacing.
            if (showPasteButton || labelRes != null || label != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(bit24Dimens().labelSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The paste action sits at the start of the row; pasteButtonText overrides the
                    // resource when non-null.
                    if (showPasteButton) {
                        Bit24ProClickableItem(shape = RectangleShape, onClick = onPasteClick) {
                            Bit24ProText(
                                text = pasteButtonText ?: stringResource(pasteButtonTextRes),
                                style = properties.titleTextStyle,
                                color = bit24Colors().primary,
                            )
                        }
                    }
                    // The weighted spacer pushes the labels to the end edge whether or not the
                    // paste button is present.
                    Spacer(Modifier.weight(1f))
                    // labelRes and label are independent, so if both are given, both texts are
                    // shown side by side.
                    if (labelRes != null) {
                        Bit24ProText(
                            text = stringResource(labelRes),
                            style = properties.titleTextStyle,
                            color = properties.titleTextColor,
                        )
                    }
                    if (label != null) {
                        Bit24ProText(
                            text = label,
                            style = properties.titleTextStyle,
                            color = properties.titleTextColor,
                        )
                    }
                }
            }
            // The overridden layout direction covers only the field row and its children, so with
            // the default Ltr the leading slot stays on the left regardless of the app's
            // direction, while text direction is set separately through textStyle.
            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                // The same shape is reused for the field background, its border and the action
                // button so that their corners match.
                val shape = if (curveType == CurveType.Normal) {
                    RoundedCornerShape(currentProDimensions.fieldCornerRadius)
                } else {
                    CircleShape
                }
                // Padding is applied after background and border, so it insets the content inside
                // the drawn border. fieldHeight and the padding overrides each fall back to the
                // preset when null.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(fieldHeight ?: properties.height)
                        .onSizeChanged { textFieldWidth.intValue = it.width }
                        .background(animatedBackgroundColor.value, shape)
                        .border(1.dp, animatedBorderColor.value, shape)
                        .padding(
                            horizontal = horizontalPadding ?: properties.horizontalPadding,
                            vertical = verticalPadding ?: properties.verticalPadding,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(bit24Dimens().labelSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Invoked with this RowScope so slot content can use weight or alignment
                    // within the field row.
                    leadingContent?.invoke(this)
                    if (showSecondIcon) {
                        Bit24ProIcon(
                            Modifier.clickable(onClick = onSecondIconClick),
                            secondIconRes,
                            secondIconTint,
                        )
                    }
                    // Edits longer than maxLength are dropped whole rather than truncated. With
                    // maxLength 250 and 245 characters present, pasting 10 more leaves the text
                    // unchanged and onValueChanged is not called.
                    BasicTextField(
                        value = text,
                        onValueChange = { if (it.length <= maxLength) onValueChanged(it) },
                        modifier = Modifier
                            .weight(1f)
                            .onFocusChanged {
                                // Both the local flag (for border color) and the caller's callback
                                // are updated on every focus change.
                                isFocused.value = it.isFocused
                                onFocusChanged(it.isFocused)
                            },
                        enabled = enabled && viewState is ViewState.Content,
                        readOnly = readOnly,
                        textStyle = properties.mainTextStyle.copy(
                            color = textColor ?: properties.mainTextColor,
                            letterSpacing = letterSpacing,
                            textAlign = textAlign,
                            textDirection = textDirection,
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        maxLines = maxLines,
                        visualTransformation = if (isPassword && !isPasswordVisible.value) {
                            // Masking replaces the caller's visualTransformation while the
                            // password is hidden; once revealed, the caller's transformation
                            // applies again.
                            PasswordVisualTransformation()
                        } else {
                            visualTransformation
                        },
                        cursorBrush = cursorBrush ?: SolidColor(properties.mainTextColor),
                        decorationBox = { innerTextField ->
                            Box(contentAlignment = contentAlignment) {
                                // The placeholder sits in the same Box as the inner field, so
                                // contentAlignment positions both. It depends on hasText rather
                                // than text, and placeholderArgs are spread as format arguments
                                // when present.
                                if (!hasText && placeholderRes != null) {
                                    Bit24ProText(
                                        text = if (placeholderArgs != null) {
                                            stringResource(placeholderRes, *placeholderArgs)
                                        } else {
                                            stringResource(placeholderRes)
                                        },
                                        style = properties.placeholderTextStyle,
                                        color = properties.placeholderColor,
                                    )
                                }
                                // Composed after the placeholder so the real text and cursor draw
                                // on top of it.
                                innerTextField()
                            }
                        },
                    )
                    // The suffix uses the main text size but the placeholder color, and needs both
                    // the flag and a non-null value.
                    if (showSuffix && suffix != null) {
                        Bit24ProText(
                            text = suffix,
                            style = properties.mainTextStyle,
                            color = properties.placeholderColor,
                        )
                    }
                    // Trailing slot content comes after the suffix and before the main icon and
                    // action button.
                    trailingContent?.invoke(this)
                    if (showIcon) {
                        Bit24ProIcon(
                            Modifier.clickable {
                                // The visibility toggle runs before onIconClick, so the callback
                                // sees the updated state; non-password fields only get the
                                // callback.
                                if (isPassword) isPasswordVisible.value = !isPasswordVisible.value
                                onIconClick()
                            },
                            iconRes,
                            iconTint,
                        )
                    }
                    // The button reuses the field shape. Its clickable is disabled unless
                    // actionButtonState is Content, and padding after clickable keeps the touch
                    // area covering the padded box.
                    if (showActionButton) {
                        Box(
                            modifier = Modifier
                                .background(actionButtonBackgroundColor, shape)
                                .border(1.dp, actionButtonBorderColor, shape)
                                .clickable(
                                    enabled = actionButtonState is ViewState.Content,
                                    onClick = onActionButtonClick,
                                )
                                .padding(horizontal = bit24Dimens().labelSpacing),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Custom content takes precedence over the text resource; with neither
                            // supplied, the button is an empty styled box.
                            if (actionButtonContent != null) {
                                actionButtonContent()
                            } else if (actionButtonTextRes != null) {
                                Bit24ProText(
                                    text = stringResource(actionButtonTextRes),
                                    style = properties.titleTextStyle,
                                    color = actionButtonTextColor,
                                )
                            }
                        }
                    }
                }
            }
            // EmptyError is excluded here, so it only affects the border color; Description, Error
            // and Success show a message row.
            if (infoType != null && infoType !is InfoType.EmptyError) {
                // Remembered inside the conditional, so the count resets to 1 whenever the info
                // row leaves and re-enters composition. It is updated from the text layout result.
                val infoLineCount = remember { mutableIntStateOf(1) }
                // Vertical alignment depends on the last measured line count. A one-line message
                // centers the icon; a two-line message triggers a recomposition that aligns it to
                // the top.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(bit24Dimens().itemSpacing, Alignment.End),
                    // Multi-line messages align to the top
                    verticalAlignment = if (getIntStateValue(infoLineCount) == 1) {
                        Alignment.CenterVertically
                    } else {
                        Alignment.Top
                    },
                ) {
                    // The message is capped at two lines with ellipsis, matching the line-count
                    // check above. A null info renders as an empty string, but the row and icon
                    // still appear.
                    Bit24ProText(
                        modifier = Modifier.weight(1f),
                        text = infoType.info?.asString().orEmpty(),
                        style = properties.infoTextStyle,
                        color = when (infoType) {
                            is InfoType.Description -> properties.infoTextColor
                            is InfoType.Error -> bit24Colors().textError
                            is InfoType.Success -> bit24Colors().textSuccess
                            is InfoType.EmptyError -> bit24Colors().textError
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        onTextLayout = { infoLineCount.intValue = it.lineCount },
                    )
                    // Success gets no icon. Error rotates the same info drawable by 180 degrees
                    // and tints it with the error color, while Description uses the info tint.
                    if (infoType !is InfoType.Success) {
                        Bit24ProIcon(
                            Modifier
                                .size(bit24Dimens().iconSize)
                                .then(if (infoType is InfoType.Error) Modifier.rotate(180f) else Modifier),
                            R.drawable.info_white_bg,
                            when (infoType) {
                                is InfoType.Description -> bit24Colors().iconInfo
                                is InfoType.Error -> bit24Colors().iconError
                                else -> bit24Colors().iconError
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Reading intValue during composition subscribes the caller to the state, so a change to the line
 * count triggers recomposition of the info row.
 */
fun getIntStateValue(state: MutableIntState): Int {
    return state.intValue
}

/**
 * Maps a TextFieldSize to a full TextFieldProperties preset built positionally from the theme's
 * dimensions, typography and color system. It must be called within composition, which is why it
 * works as the default value of the composable's properties parameter. The order of arguments must
 * match TextFieldProperties' constructor.
 */
@Composable
fun createTextFieldProperties(
    size: TextFieldSize,
): TextFieldProperties {
    return when (size) {
        // Large uses the large field height, largeSpacing and mediumSpacing for padding, and
        // largeText for both the main and placeholder styles.
        TextFieldSize.Large -> TextFieldProperties(
            bit24Dimens().largeFieldHeight,
            bit24Dimens().largeSpacing,
            bit24Dimens().mediumSpacing,
            bit24Dimens().fieldCornerRadius,
            bit24Typography().largeText,
            Bit24Theme.currentColorSystem().primaryText,
            bit24Typography().largeText,
            Bit24Theme.currentColorSystem().hintText,
            bit24Typography().mediumText,
            bit24Typography().captionText,
            Bit24Theme.currentColorSystem().secondaryText,
            Bit24Theme.currentColorSystem().primaryText,
            bit24Typography().smallText,
            Bit24Theme.currentColorSystem().secondaryText,
        )
        // Medium keeps Large's padding and colors but uses the medium field height and mediumText
        // for the main and placeholder styles.
        TextFieldSize.Medium -> TextFieldProperties(
            bit24Dimens().mediumFieldHeight,
            bit24Dimens().largeSpacing,
            bit24Dimens().mediumSpacing,
            bit24Dimens().fieldCornerRadius,
            bit24Typography().mediumText,
            Bit24Theme.currentColorSystem().primaryText,
            bit24Typography().mediumText,
            Bit24Theme.currentColorSystem().hintText,
            bit24Typography().mediumText,
            bit24Typography().captionText,
            Bit24Theme.currentColorSystem().secondaryText,
            Bit24Theme.currentColorSystem().primaryText,
            bit24Typography().smallText,
            Bit24Theme.currentColorSystem().secondaryText,
        )
        // Small drops each spacing value one step, to mediumSpacing and smallSpacing. It uses the
        // small field height and smallText in the slot where the larger presets use mediumText.
        TextFieldSize.Small -> TextFieldProperties(
            bit24Dimens().smallFieldHeight,
            bit24Dimens().mediumSpacing,
            bit24Dimens().smallSpacing,
            bit24Dimens().fieldCornerRadius,
            bit24Typography().mediumText,
            Bit24Theme.currentColorSystem().primaryText,
            bit24Typography().mediumText,
            Bit24Theme.currentColorSystem().hintText,
            bit24Typography().smallText,
            bit24Typography().captionText,
            Bit24Theme.currentColorSystem().secondaryText,
            Bit24Theme.currentColorSystem().primaryText,
            bit24Typography().smallText,
            Bit24Theme.currentColorSystem().secondaryText,
        )
    }
}
