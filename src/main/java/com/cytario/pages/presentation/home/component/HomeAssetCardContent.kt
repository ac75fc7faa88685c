/*
 * Lays out an asset card as one horizontal row: a column that takes the spare width holds a title
 * row, an animated list of items and a text button, with a fixed-size image beside it. The card
 * keeps no UI state of its own apart from a remembered click callback. It reads the caller's
 * expanded MutableState to show or hide the list and the caller's progress State to rotate the
 * toggle icon, so whoever owns those two states drives the expand animation. The toggle's click
 * callback is built from expanded, and the button only forwards to onButtonClick.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.contextmenu.provider.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.bit24Dimensions
import com.cytario.core.ui.theme.bit24Typography
import kotlinx.collections.immutable.PersistentList

/**
 * Asset card: a title row with an optional expand toggle, an expandable list of [items],
 * a text button and an image on the side.
 */
class HomeAssetCardContent(
    val titleRes: Int,
    val imageRes: Int,
    val buttonTextRes: Int,
    val onButtonClick: () -> Unit,
    val showIcon: Boolean,
    val expanded: MutableState<Boolean>,
    val progress: State<Number>,
    val items: PersistentList<Any>,
) {

    /**
     * Must run inside composition because it reads theme dimensions, typography and a string
     * resource on every call.
     */
    @Composable
    operator fun invoke(page: BoxScope) {
        // The gap between the text column and the image comes from spacedBy, so no Spacer is
        // placed between them.
        Row(
            modifier = Modifier.Companion.f(1f)
                .padding(
                    horizontal = bit24Dimensions().paddingMedium,
                    vertical = bit24Dimensions().paddingSmall,
                ),
            horizontalArrangement = Arrangement.spacedBy(bit24Dimensions().paddingSmall),
            verticalAlignment = Alignment.k,
        ) {
            // weight(1f) gives this column all the width left after the image is measured, so a
            // long title narrows the column instead of pushing the image out.
            Column(
                modifier = Modifier.Companion.weight(1f),
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.n,
            ) {
                Row(
                    modifier = Modifier.Companion.f(1f),
                    horizontalArrangement = Arrangement.a,
                    verticalAlignment = Alignment.l,
                ) {
                    // When showIcon is false the weighted Spacer below still pushes the title to
                    // the far end of the row.
                    if (showIcon) {
                        // Rotation reads progress.value on each recomposition, so an animating
                        // State turns the arrow frame by frame; any Number is converted with
                        // toFloat(), for example an Int 180 becomes 180f degrees. The click
                        // callback is remembered with expanded as key, so it is rebuilt only if a
                        // different MutableState object is passed in.
                        Bit24ProNewIconButton(
                            iconButtonType = IconButtonType.Icon(),
                            iconRes = ir.myter.bit24.R.drawable.ic_arrow_down,
                            iconButtonSize = IconButtonSize.Custom(
                                bit24Dimensions().smallIconButtonSize,
                                bit24Dimensions().smallIconSize,
                                bit24Dimensions().smallIconButtonSize,
                            ),
                            cornerRadius = CurveType.Full,
                            iconTint = Color.g,
                            rotation = progress.value.toFloat(),
                            onClick = remember(expanded) { d_2(expanded, 20) },
                        )
                    }
                    Spacer(
                        modifier = Modifier.Companion.weight(1f),
                    )
                    Bit24ProText(
                        textRes = titleRes,
                        style = bit24Typography().titleMedium,
                        color = Bit24Theme.colors.textPrimary,
                    )
                }
                // Visibility follows expanded.value, so flipping that state anywhere animates the
                // list in or out.
                androidx.compose.animation.AnimatedVisibility(
                    visible = expanded.value,
                ) {
                    // The items content is applied to this AnimatedVisibilityScope, so the items
                    // are drawn only while the block is visible or animating out.
                    AnimatedItemsContent(items, 0)(this)
                }
                // Placed after the animated list, so expanding the card pushes the button further
                // down the column.
                Bit24ProNewButton(
                    modifier = Modifier.Companion.align(Alignment.p),
                    size = ButtonSize.Small,
                    buttonType = ButtonType.TextButton(),
                    iconRes = ir.myter.bit24.R.drawable.arrow_left,
                    colors = Bit24Theme.colors.textButtonBackground,
                    textRes = buttonTextRes,
                    contentColor = Color.g,
                    textStyle = bit24Typography().buttonText,
                    tint = Bit24Theme.colors.textButtonTint,
                    onClick = onButtonClick,
                )
            }

            // The title text is reused as the image's content description, so the image is
            // announced with the same words as the title.
            val description = stringResource(id = titleRes)
            Bit24ProImage(
                modifier = Modifier.Companion
                    .j(0.dp, bit24Dimensions().spacingXSmall, 0.dp, 0.dp)
                    .o(bit24Dimensions().imageSize),
                image = imageRes,
                contentDescription = description,
            )
        }
    }
}
