/*
 * Builds composable lambdas that callers plug into slots: a decoration box for a text field, and
 * the bodies of two modals that run in a ColumnScope. Each function captures its arguments when
 * called and returns a lambda that lays them out when composed. Border and background colors come
 * in as State, so reading .value inside the lambda means a color change recomposes the box. The
 * modals hold no selection or text state of their own; every click, keyboard action and password
 * edit goes back to the caller through a callback, and what is shown changes only when the caller
 * passes new values.
 */
package com.cytario.bot.presentation.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.cytario.core.domain.model.MarketSortOption
import com.cytario.core.domain.model.toTitleRes
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewRadioButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

/**
 * Decoration box of the bot text field: leading content, placeholder, the inner field and an optional suffix.
 */
internal fun botTextFieldDecorationBox(

    borderColor: State<Color>,

    backgroundColor: State<Color>,

    showInfoDialog: Boolean,

    suffix: String?,

    @StringRes labelResId: Int?,

    text: String,

    vararg formatArgs: Any,

): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->

    Row(

        modifier = Modifier

            .fillMaxWidth()

            .height(currentProDimensions().textFieldHeight)

            .clip(RoundedCornerShape(currentProDimensions().smallSpacing))

            .border(

                width = currentProDimensions().borderWidth,

                color = borderColor.value,

                shape = RoundedCornerShape(currentProDimensions().smallSpacing),

            )

            .background(backgroundColor.value, RectangleShape)

            .padding(
                horizontal = currentProDimensions().mediumSpacing,
                vertical = currentProDimensions().extraSmallSpacing,
            ),

        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing),

        verticalAlignment = Alignment.CenterVertically,

    ) {

        // The leading icon animates in and out with showInfoDialog and takes no width while
        // hidden, so the text area grows to fill the row.
        AnimatedVisibility(visible = showInfoDialog) { BotTextFieldLeadingIcon() }

        // weight(1f) gives this Box all the row width left after the leading icon and suffix.
        // Children of a Box draw in order, so the input from innerTextField is drawn over the
        // placeholder in the same space.
        Box(

            modifier = Modifier.weight(1f),

            contentAlignment = Alignment.CenterStart,

        ) {

            // With a null labelResId no placeholder is built and formatArgs go unused; otherwise
            // formatArgs are spread into stringResource to fill the resource's format arguments.
            labelResId?.let {

                // The placeholder is only shown while the field is empty
                AnimatedVisibility(

                    visible = text.isEmpty(),

                    label = "",

                ) {

                    StyledText(

                        text = stringResource(it, *formatArgs),

                        style = currentTypography().body,

                    )

                }

            }

            // Compose's BasicTextField expects its decoration box to call innerTextField exactly
            // once; it is called on every path here, outside the optional placeholder.
            innerTextField()

        }

        // A null suffix adds nothing to the row; a non-null one is drawn after the field in the
        // theme's secondary text color.
        suffix?.let {

            StyledText(

                text = it,

                style = currentTypography().body,

                color = Bit24Theme.currentColorSystem().textSecondary,

            )

        }

    }

}

/**
 * Content of the market sort modal: sort options and, unless hidden, the time frame options with the apply button.
 */
internal fun marketSortModalContent(
    sortOptions: PersistentList<MarketSortOption>,
    hideTimeFrames: Boolean,
    timeFrameOptions: PersistentList<MarketSortOption>,
    onApplyClick: () -> Unit,
    selectedSortOption: MarketSortOption?,
    onSortOptionClick: (MarketSortOption) -> Unit,
    onTimeFrameClick: (MarketSortOption) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Spacer(Modifier.height(currentProDimensions().mediumSpacing))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions().largeSpacing)
            .padding(bottom = currentProDimensions().largeSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Bit24ProText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = currentProDimensions().regularSpacing),
            text = stringResource(R.string.sortAndDisplayBy),
            style = currentTypography().title,
        )
        // A radio is marked by equality with selectedSortOption, so a null selection marks none. A
        // click only reports the option; the mark moves only when the caller recomposes with the
        // new selection.
        sortOptions.forEachIndexed { index, option ->
            Bit24ProNewRadioButton(
                selected = selectedSortOption == option,
                text = stringResource(option.toTitleRes()),
                onClick = { onSortOptionClick(option) },
            )
            // The extra gap is added only after the last sort option, to separate the two groups.
            // With three options the gap follows index 2, and an empty list adds no gap.
            if (index == sortOptions.lastIndex) {
                Spacer(Modifier.height(currentProDimensions().largeSpacing))
            }
        }
        // hideTimeFrames removes the time frame heading, its options and the apply button
        // together. In that mode onApplyClick is never reachable, so only onSortOptionClick can
        // act on a choice.
        if (!hideTimeFrames) {
            Bit24ProText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = currentProDimensions().regularSpacing),
                text = stringResource(R.string.showByTimeFrame),
                style = currentTypography().title,
            )
            timeFrameOptions.forEachIndexed { index, option ->
                // No time frame option is marked as selected
                Bit24ProNewRadioButton(
                    selected = false,
                    text = stringResource(option.toTitleRes()),
                    onClick = { onTimeFrameClick(option) },
                )
                // size - 1 picks the same last index as lastIndex above, but here the gap before
                // the apply button is medium rather than large.
                if (index == timeFrameOptions.size - 1) {
                    Spacer(Modifier.height(currentProDimensions().mediumSpacing))
                }
            }
            // The apply button passes onApplyClick through unchanged and sends no option, so the
            // caller must already hold what was picked from the earlier clicks.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Large,
                textRes = R.string.applyFilter,
                color = Bit24Theme.currentColorSystem().primary,
                onClick = onApplyClick,
            )
            // This bottom spacer is inside the time frame branch; with time frames hidden, only
            // the column's bottom padding ends the content.
            Spacer(Modifier.height(currentProDimensions().bottomSpacing))
        }
    }
}

/**
 * Content of the modal that asks for the account password before activating or deactivating it.
 */
internal fun passwordConfirmModalContent(
    isActivating: Boolean,
    viewState: ViewState,
    onKeyboardDone: () -> Unit,
    password: String,
    infoType: InfoType,
    onPasswordChange: (String) -> Unit,
    onConfirmClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Spacer(Modifier.height(currentProDimensions().regularSpacing))
    Bit24ProText(
        modifier = Modifier.fillMaxWidth(),
        textRes = if (isActivating) {
            // isActivating picks the description here and the button label below, so one flag
            // keeps both texts on the same action. The field's viewState, set below, only maps
            // Loading to Disabled; every other state, errors included, leaves the field editable,
            // and errors show through infoType. The button receives the raw viewState.
            R.string.activatingPasswordDescription
        } else {
            R.string.deActivatingPasswordDescription
        },
        style = currentTypography().body,
    )
    Spacer(Modifier.height(currentProDimensions().sectionSpacing))
    Bit24ProNewTextField(
        value = password,
        hintRes = R.string.enterYourAccountPassword,
        infoType = infoType,
        keyboardType = KeyboardType.Password,
        keyboardActions = KeyboardActions(onDone = { onKeyboardDone() }),
        imeAction = ImeAction.Done,
        // The field is disabled while the request is loading
        viewState = if (viewState is ViewState.Loading) ViewState.Disabled else ViewState.Content,
        isPassword = true,
        onValueChange = onPasswordChange,
    )
    Spacer(Modifier.height(currentProDimensions().sectionSpacing))
    Bit24ProNewButton(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally),
        size = ButtonSize.Large,
        textRes = if (isActivating) R.string.acceptAndActivate else R.string.acceptAndDeActive,
        viewState = viewState,
        color = Bit24Theme.currentColorSystem().primary,
        onClick = onConfirmClick,
    )
    Spacer(Modifier.height(currentProDimensions().sectionSpacing))
}
