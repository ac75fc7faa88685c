/*
 * Renders a bottom-sheet style edit form with a header row holding a close button and a title, a
 * text field that takes focus on open, an optional second field and an edit button. The composable
 * keeps no text state of its own. Each keystroke goes out through the change callbacks, and the
 * caller must pass the new value back in as firstField or secondField for the field to update.
 */
package com.cytario.security.presentation.pages.accountInfo.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The second field is opt-in. While showSecondField is false, secondField, secondKeyboardType,
 * onSecondFieldChange and secondTrailingInfoType have no effect.
 */
@Composable
fun CommonEditSheetContent(
    modifier: Modifier,
    @StringRes titleRes: Int,
    firstField: String,
    viewState: ViewState?,
    maxLength: Int = Int.MAX_VALUE,
    showSecondField: Boolean = false,
    secondField: String = "",
    keyboardType: KeyboardType,
    placeholderRes: Int,
    secondKeyboardType: KeyboardType = KeyboardType.Unspecified,
    onEnteredFirstField: (String) -> Unit,
    onSecondFieldChange: (String) -> Unit = {},
    trailingInfoType: InfoType?,
    secondTrailingInfoType: InfoType? = null,
    onEditButtonClicked: () -> Unit,
    onDismissClicked: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The requester is remembered so the same instance survives recompositions. The focusRequester
    // modifier on the first field binds it, and requestFocus needs that binding to exist before it
    // runs.
    val focusRequester = remember { FocusRequester() }

    // Focus the first field when the sheet opens and hide the keyboard when it leaves.
    DisposableEffect(Unit) {
        // The effect is keyed on Unit, so focus is requested once each time the sheet enters
        // composition, not on every recomposition. Effects run after the composition is applied,
        // so the requester is already attached to the field at this point.
        focusRequester.requestFocus()
        onDispose {
            // The local controller is nullable, so hiding is skipped when none is provided.
            keyboardController?.hide()
        }
    }

    val dimensions = currentProDimensions

    // Only the top corners are rounded, with sectionSpacing as the radius, so the bottom edge
    // stays square.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensions.sectionSpacing,
                    topEnd = dimensions.sectionSpacing
                )
            ),
        verticalArrangement = Arrangement.Top
    ) {

        // The close button and the title share one Box and sit on opposite sides through
        // CenterStart and CenterEnd alignment.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {

            Bit24ProNewIconButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(
                        top = dimensions.itemSpacing,
                        start = dimensions.itemSpacing
                    ),
                type = IconButtonType.Icon(),
                iconRes = R.drawable.close_icon_new,
                size = IconButtonSize.Custom(
                    cSize = dimensions.iconButtonSize,
                    cIconSize = dimensions.iconSize,
                    cContentPadding = dimensions.smallSpacing
                ),
                shape = CurveType.Full
            ) {
                onDismissClicked.invoke()
            }

            Bit24ProText(
                modifier = Modifier
                    .padding(
                        top = dimensions.screenPadding,
                        end = dimensions.screenPadding
                    )
                    .align(Alignment.CenterEnd),
                text = titleRes,
                style = currentTypography.subtitle,
            )
        }

        Spacer(modifier = Modifier.height(dimensions.smallSpacing))

        // maxLength is passed straight through. With the default of Int.MAX_VALUE, the caller sets
        // no practical cap.
        Bit24ProNewTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensions.screenPadding)
                .focusRequester(focusRequester),
            text = firstField,
            placeholderRes = placeholderRes,
            keyboardType = keyboardType,
            infoType = trailingInfoType,
            onValueChanged = onEnteredFirstField,
            maxLength = maxLength
        )

        if (showSecondField) {
            Spacer(modifier = Modifier.height(dimensions.itemSpacing))
            // Unlike the first field, this one gets no placeholder, no length limit and no focus
            // requester, so it never takes focus automatically.
            Bit24ProNewTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensions.screenPadding),
                text = secondField,
                keyboardType = secondKeyboardType,
                infoType = secondTrailingInfoType,
                onValueChanged = onSecondFieldChange,
            )
        }

        Spacer(modifier = Modifier.height(dimensions.sectionSpacing))

        // The button label is fixed to R.string.edit. A null viewState is shown as
        // ViewState.Content, so callers with no loading or error state can pass null.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            type = ButtonType.Fill(Bit24Theme.colorSystem.primary),
            size = ButtonSize.Large,
            text = R.string.edit,
            horizontalPadding = dimensions.screenPadding,
            viewState = viewState ?: ViewState.Content
        ) {
            onEditButtonClicked.invoke()
        }

        Spacer(modifier = Modifier.height(dimensions.smallSpacing))
    }
}
