/*
 * Shows a full-screen update prompt: a tinted backdrop, a close button at the top start, and a
 * sheet at the bottom holding a title, the change-log entries and an update button. isForce picks
 * the title text, blocks dismissal by tapping outside, and turns on measuring of where the change
 * log sits in the window. That measured top is kept in state and added to the close button's top
 * padding, so for a forced update the button is pushed down to the change log's height.
 * ChangeLogItem draws each entry as a text with a round bullet.
 */
package com.cytario.pages.presentation.splash

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.End
import androidx.compose.ui.Alignment.Companion.Start
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex

import androidx.compose.foundation.shape.RoundedCornerShape
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.iconPalette2
import com.cytario.core.ui.theme.textPalette2

import ir.myter.bit24.R

@Composable
fun UpdateDialog(
    isForce: Boolean,
    changeLog: List<String>,
    onUpdateAppClicked: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Density is read during composition so the layout callback below, which runs outside
    // composition, can turn window pixels into dp.
    val density = LocalDensity.current
    // Top of the change log in the window; offsets the close button
    var nsh by remember { mutableStateOf(0.dp) }
    // Back press never dismisses, in either mode; usePlatformDefaultWidth false lets the content
    // fill the whole window instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = !isForce, usePlatformDefaultWidth = false
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(currentColorSystem().background_alfa_dark),
        ) {
            // zIndex 1f draws the button above the sheet, which is declared later in the same Box
            // and would otherwise cover it; while nsh is 0, for soft updates or before the first
            // layout, only closeButtonTopPadding applies.
            Bit24ProNewIconButton(
                icon = R.drawable.ic_close,
                modifier = Modifier
                    .zIndex(1f)
                    .align(alignment = TopStart)
                    .padding(
                        top = (nsh + currentProDimensions().closeButtonTopPadding),
                        start = currentProDimensions().edgePadding,
                    ),
                onClick = onDismissRequest
            )
            // The sheet: a surface at the bottom of the dialog with rounded top corners.
            Box(
                modifier = Modifier.align(alignment = BottomCenter)
                    .background(currentColorSystem().background, RoundedCornerShape(topStart = currentProDimensions().edgePadding, topEnd = currentProDimensions().edgePadding)),
            ) {
                // The sheet's side padding is horizontalPadding, and each ChangeLogItem adds
                // horizontalPadding again, so entries sit twice that distance from the sheet
                // edges.
                Column(
                    modifier = Modifier
                        .align(BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions().horizontalPadding)
                ) {
                    // The title's bottom gap is sectionSpacing plus edgePadding; its color takes
                    // the dark or light variant of textPalette2 depending on LocalDarkMode.
                    plainText(
                        modifier = Modifier
                            .align(Start)
                            .padding(
                                top = currentProDimensions().horizontalPadding,
                                bottom = currentProDimensions().sectionSpacing + currentProDimensions().edgePadding
                            ),
                        text = stringResource(if (isForce) R.string.update_force else R.string.update_soft),
                        style = currentTypography().titleStyle,
                        color = textPalette2.let { if (LocalDarkMode.current.isDark) it.dark else it.light },
                    )
                    // The callback runs after each layout pass but writes nsh only for forced
                    // updates, and changing that state makes the close button's padding recompose;
                    // animateContentSize animates the list's height when it changes.
                    LazyColumn(
                        modifier = Modifier
                            .animateContentSize()
                            .onGloballyPositioned { layoutCoordinates ->
                                if (isForce) nsh = with(density) {
                                    // boundsInWindow is in pixels and toDp divides by density, so
                                    // a top at 600px on a density of 3 becomes nsh = 200dp.
                                    layoutCoordinates
                                        .boundsInWindow()
                                        .top
                                        .toDp()
                                }
                            },
                        verticalArrangement = spacedBy(currentProDimensions().itemSpacing),
                        contentPadding = PaddingValues(bottom = currentProDimensions().horizontalPadding),
                    ) {
                        // Each change-log string becomes one row; an empty list leaves only the
                        // trailing spacer before the button.
                        items(changeLog) { item ->
                            ChangeLogItem(item)
                        }
                        item {
                            // The trailing spacer adds sectionSpacing of extra room after the
                            // last entry.
                            Spacer(modifier = Modifier.height(height = currentProDimensions().sectionSpacing))
                        }
                    }

                    // Clicking only forwards to onUpdateAppClicked; the dialog does not close
                    // itself, so hiding it is left to the caller.
                    Bit24ProNewButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(CenterHorizontally),
                        onButtonClick = { onUpdateAppClicked() },
                        textRes = R.string.updateApp,
                        enabled = true,
                    )
                }
            }
        }
    }
}

/**
 * Draws one change-log line as a full-width row with the text followed by a round bullet.
 */
@Composable
fun ChangeLogItem(
    text: String
) {
    // Between entries the gap adds the LazyColumn's itemSpacing to this row's bottom padding of
    // itemSpacing, so with 8dp each entry is 16dp from the next; spacedBy with End packs both
    // children toward the row's end side, which follows the layout direction.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding)
            .padding(bottom = currentProDimensions().itemSpacing),
        horizontalArrangement = spacedBy(currentProDimensions().itemSpacing, End),
        verticalAlignment = CenterVertically,
    ) {
        plainText(
            text = text,
            style = currentTypography().bodyStyle,
            color = textPalette2.let { if (LocalDarkMode.current.isDark) it.dark else it.light },
        )

        // The clip comes before the rectangle fill, so the bullet is drawn as a circle of
        // bulletSize colored from iconPalette2 for the current mode.
        Box(
            modifier = Modifier
                .clip(shape = CircleShape)
                .background(color = iconPalette2.let { if (LocalDarkMode.current.isDark) it.dark else it.light }, shape = RectangleShape)
                .size(currentProDimensions().bulletSize)
        )
    }
}
