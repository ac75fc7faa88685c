/*
 * Shows a mission-completed card: a rounded, dialog-coloured column with a close bar, an image, a
 * fixed title, an optional message and a button that claims the score. An instance holds the
 * modifier, message, callbacks and a kind value. Calling the instance as a composable either draws
 * this card or hands the same modifier, message and callbacks to one of three other composables.
 * The secondary constructor fixes kind at 0, so instances built through it always draw the card.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign

import com.cytario.authorization.presentation.component.AuthorizationTopBar
import com.cytario.club.presentation.tab.award.component.PrizeDialogTopBar
import com.cytario.club.presentation.tab.lottery.component.NoChanceSheetContent
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography

import ir.myter.bit24.R

class MissionSuccessContent(
    val modifier: Modifier,
    val message: String?,
    val onClose: () -> Unit,
    val onGetScore: () -> Unit,
    changed: Int,
    val kind: Int,
) {
    /**
     * Takes onClose before message, the reverse of the primary constructor, so positional callers
     * must follow this order. It passes 0 for both trailing Int parameters, which makes kind 0.
     */
    constructor(modifier: Modifier, onClose: () -> Unit, message: String?, onGetScore: () -> Unit) :
        this(modifier, message, onClose, onGetScore, 0, 0)

    // Kind 0 draws the success content; the other kinds forward to the matching composable.
    @Composable
    operator fun invoke() {
        // Any value other than 0, 1 or 2, including negatives, falls through to the last branch.
        // For example, kind 5 renders NoChanceSheetContent.
        when (kind) {
            0 -> Content()
            1 -> SocialMediaMissionSuccessDialog(modifier, message, onClose, onGetScore)
            2 -> AuthorizationTopBar(modifier, message, onClose, onGetScore)
            else -> NoChanceSheetContent(modifier, message, onClose, onGetScore)
        }
    }

    @Composable
    fun Content() {
        // The caller's modifier applies only to this outer column. clip runs before background, so
        // the dialog colour is painted inside the rounded shape rather than as a square behind it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimens.sectionSpacing))
                .background(Bit24Theme.colors.dialogBackground),
        ) {
            // onClose is wired only to this top bar, and onGetScore only to the button below.
            PrizeDialogTopBar(
                onClose = onClose
            )

            // The inner column starts from a fresh Modifier and pads only the sides and bottom, so
            // the image sits directly under the top bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.contentPadding)
                    .padding(bottom = dimens.sectionSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                renderImage(resId = R.drawable.mission_done)

                Spacer(modifier = Modifier.height(dimens.iconSize))

                stringResourceText(
                    modifier = Modifier.fillMaxWidth(),
                    resId = R.string.mission_done_successfully,
                    style = typography.title,
                    align = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(dimens.textSpacing))

                // A null message shows as empty text, so the spacers around it still apply and the
                // layout height barely changes.
                plainText(
                    modifier = Modifier.fillMaxWidth(),
                    text = message ?: "",
                    style = typography.body,
                    align = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(dimens.iconSize))

                ProNewButton(
                    curve = CurveType.Full,
                    size = ButtonSize.Medium,
                    type = ButtonType.Fill(Bit24Theme.colors.primary),
                    text = R.string.getScore,
                    textStyle = typography.button,
                    textColor = Bit24Theme.colors.onPrimary,
                    onClick = onGetScore
                )

                // This spacer adds iconSize below the button, on top of the column's
                // sectionSpacing bottom padding.
                Spacer(modifier = Modifier.height(dimens.iconSize))
            }

        }
    }
}
