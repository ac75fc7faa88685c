/*
 * Builds pieces of the home menu from one class. The kind field chooses what invoke draws and how
 * it reads the untyped captured value. Kind 0 shows the profile button and opens the balloon
 * passed in as scope when a shared Boolean state is set. Kind 1 draws one circular menu button,
 * with an optional badge and a label. Other kinds lay out every entry of
 * HomeConstants.MIDDLE_MENU_LIST. The second constructor fixes kind at 1 with a MiddleMenuModel,
 * while the first lets the caller choose, so captured must have whatever type the chosen branch
 * casts it to.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProClickableItem
import com.cytario.core.ui.component.ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.shape
import com.cytario.core.ui.theme.typo
import com.cytario.pages.presentation.home.HomeConstants
import com.cytario.pages.presentation.home.model.MiddleMenuModel
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

/**
 * Home menu content selected by [kind]: 0 is the profile button inside its balloon,
 * 1 a single middle menu entry, anything else the row of all middle menu entries.
 */
class HomeMenuComposeLambda {
    /**
     * Selects the branch in invoke: 0, 1, or any other value.
     */
    val kind: Int
    val onClick: () -> Unit
    /**
     * Holds an untyped payload whose type depends on kind: MutableState<Boolean> for 0,
     * MiddleMenuModel for 1, and a (MiddleMenuModel) -> Unit callback for any other kind.
     */
    val captured: Any?
    constructor(kind: Int, captured: Any?, onClick: () -> Unit) {
        this.kind = kind
        this.onClick = onClick
        this.captured = captured
    }
    /**
     * Shortcut for a single menu entry. It always sets kind 1, the branch that casts captured to
     * MiddleMenuModel.
     */
    constructor(item: MiddleMenuModel, onClick: () -> Unit) {
        this.kind = 1
        this.captured = item
        this.onClick = onClick
    }

    /**
     * The casts of captured and scope are unchecked for generic types. A payload that does not
     * match its kind fails with ClassCastException once the wrong-typed value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val showMessage = captured as MutableState<Boolean>
                // Kind 0 also requires the scope argument of invoke to be the BalloonWindow it may
                // open.
                val balloonWindow = scope as BalloonWindow
                // Keyed on Unit, this effect runs once, when the branch enters composition. The
                // balloon opens only if showMessage is already true at that moment, and later
                // changes to the state do not open it again.
                LaunchedEffect(Unit) {
                    if (showMessage.value) {
                        balloonWindow.showAlignBottom()
                    }
                }
                // The test tag lets UI tests find the profile button, and onClick is passed on
                // unchanged.
                ProClickableItem(
                    modifier = Modifier
                        .testTag("home:profileScreen"),
                    onClick = onClick,
                ) {
                    ProIcon(
                        iconRes = R.drawable.ic_profile,
                    )
                }
            }

            1 -> {
                val item = captured as MiddleMenuModel
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box {
                        // An outlined circular icon button with no fill. The whole button uses
                        // this instance's onClick.
                        Bit24ProNewIconButton(
                            buttonType = IconButtonType.Outline(
                                containerColor = Color.Unspecified,
                                strokeColor = Bit24Theme.color.G_100,
                            ),
                            imageRes = item.iconRes,
                            buttonSize = IconButtonSize.Large,
                            roundedShape = CurveType.Full,
                            cornerColor = Bit24Theme.color.ICON_TINT,
                            onClick = onClick,
                        )
                        // The red dot appears only for entries whose showBadge is set.
                        if (item.showBadge) {
                            // Negative x and positive y offsets of badgeOffset pull the dot in
                            // from the top-end corner. Offset follows the layout direction, so the
                            // dot moves inward in both LTR and RTL. The dot is itemSpacing across
                            // and clipped to a circle.
                            Box(
                                modifier = Modifier
                                    .offset(
                                        x = -shape.badgeOffset,
                                        y = shape.badgeOffset,
                                    )
                                    .clip(CircleShape)
                                    .background(
                                        color = Bit24Theme.color.ERROR_100,
                                        shape = RectangleShape,
                                    )
                                    .size(
                                        size = shape.itemSpacing,
                                    )
                                    .align(Alignment.TopEnd),
                            )
                        }
                    }
                    // badgeOffset also sets the vertical gap between the button and its label.
                    Spacer(
                        modifier = Modifier
                            .height(shape.badgeOffset),
                    )
                    // The label is always laid out right to left, whatever the surrounding layout
                    // direction is.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        Bit24ProText(
                            textRes = item.labelRes,
                            style = typo.label,
                            color = Bit24Theme.color.BODY_TEXT,
                        )
                    }
                }
            }

            else -> {
                // The per-entry callback is stored in captured. A click on an entry first runs
                // this instance's onClick and then runs this callback with the tapped entry.
                val onItemClick = captured as (MiddleMenuModel) -> Unit
                // At 0.24 of the width, four entries fit side by side (4 × 0.24 = 0.96). Entries
                // at index 0 to 3 get contentPadding below them, and entries from index 4 on get
                // rowSpacing. The entries are emitted directly into the caller's layout.
                HomeConstants.MIDDLE_MENU_LIST.forEachIndexed { index, item ->
                    MiddleMenuItem(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 0.24f)
                            .padding(
                                bottom = if (index > 3) {
                                    shape.rowSpacing
                                } else {
                                    shape.contentPadding
                                },
                            ),
                        item = item,
                        onClick = {
                            onClick()
                            onItemClick(item)
                        },
                    )
                }
            }
        }
    }
}
