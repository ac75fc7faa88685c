/*
 * Draws a collapsible info panel: a header row with a label, a rotating down arrow and a circular
 * icon, and below it an animated list of AuthDescription rows. HomeToolbarWithInfo owns one piece
 * of state, whether the list is expanded. A tap on the header flips it, and the same flag drives
 * both the arrow's rotation animation and the list's AnimatedVisibility. AuthDescriptionItem draws
 * one row per infoList entry, showing the description text next to a check or error icon chosen by
 * its isAvailable flag.
 */
package com.cytario.pages.presentation.home.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight

import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

import kotlinx.collections.immutable.PersistentList

/**
 * The header text comes from labelResId and the trailing circular image from iconResId; infoList
 * entries are drawn in list order beneath the header.
 */
@Composable
fun HomeToolbarWithInfo(
    @StringRes labelResId: Int,
    labelValueResId: Int,
    @DrawableRes iconResId: Int,
    showAction: Boolean,
    infoList: PersistentList<AuthDescription>,
    onActionButtonCLicked: () -> Unit
) {
    // Keyed on showAction so the expanded state resets when it changes.
    val dropDownMenuExpanded = remember(showAction) {
        // The list starts hidden on first composition and again after every reset caused by a
        // change of showAction.
        mutableStateOf(false)
    }
    // The angle animates between 0 and 180 degrees, so the down arrow turns to point up while the
    // list is open. animateFloatAsState interpolates on each change of the flag instead of
    // jumping.
    val dropDownRotation by animateFloatAsState(
        targetValue = if (dropDownMenuExpanded.value) 180f else 0f,
        label = "home:DropDownAnimatedRotation"
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The click handler only flips the expanded flag, and that one change recomposes both the
        // arrow angle and the list visibility. Whether clicks are accepted at all is handed on as
        // showAction.
        Bit24ProClickableItem(
            backgroundColor = Bit24Theme.currentColorSystem().itemBackground,
            shape = RectangleShape,
            onClick = { dropDownMenuExpanded.value = dropDownMenuExpanded.value.not() },
            isClickable = showAction,
            content = {
                Column(modifier = Modifier.fillMaxSize()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = currentProDimensions().paddingMedium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the label and arrow all the width left after the
                        // fixed-size icon, which pushes the icon to the row's end.
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            stringResourceText(
                                resId = labelResId,
                                style = currentTypography().pLarge.copy(fontWeight = FontWeight.Bold),
                                color = Bit24Theme.currentColorSystem().sc1
                            )

                            // The arrow is sized with the paddingSmall dimension and rotated by
                            // the animated angle, so it turns smoothly whenever the panel opens or
                            // closes.
                            Icon(
                                modifier = Modifier
                                    .size(currentProDimensions().paddingSmall)
                                    .rotate(dropDownRotation),
                                imageVector = Icons.Default.KeyboardArrowDown,
                                contentDescription = "view info",
                                tint = Bit24Theme.currentColorSystem().G100
                            )
                        }
                        renderImage(
                            modifier = Modifier
                                .size(currentProDimensions().iconSize)
                                .clip(CircleShape),
                            resId = iconResId
                        )

                    }
                    // The list slides in when the flag becomes true and slides out when it becomes
                    // false. Once the exit finishes its content is removed, so the item shrinks
                    // back to the header row.
                    AnimatedVisibility(
                        visible = dropDownMenuExpanded.value,
                        enter = slideInVertically(),
                        exit = slideOutVertically(),
                    ) {
                        // Only horizontal and bottom padding are added, because the header row
                        // above already supplies the space on top.
                        Column(
                            modifier = Modifier
                                .padding(horizontal = currentProDimensions().paddingMedium)
                                .padding(bottom = currentProDimensions().paddingMedium)
                        ) {
                            // An empty infoList leaves only an empty padded column when the panel
                            // is expanded.
                            infoList.forEach {

                                AuthDescriptionItem(
                                    modifier = Modifier,
                                    description = it
                                )
                            }

                        }
                    }
                }
            }
        )

    }
}

/**
 * The description text takes the remaining width through weight, which keeps the status icon at a
 * fixed size on the row's end.
 */
@Composable
fun AuthDescriptionItem(
    modifier: Modifier,
    description: AuthDescription
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().paddingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {

        stringResourceText(
            modifier = Modifier.weight(1f),
            textResId = description.description,
            style = currentTypography().paragraph,
            color = Bit24Theme.currentColorSystem().textPrimary
        )

        // isAvailable true shows the filled check and false shows the error icon. Padding comes
        // before size, so the image is drawn at paddingLarge with paddingSmall of space around it.
        renderImage(
            modifier = Modifier
                .padding(currentProDimensions().paddingSmall)
                .size(currentProDimensions().paddingLarge),
            resId = if (description.isAvailable) R.drawable.ic_fill_circle_check else R.drawable.error_icon
        )
    }
}
