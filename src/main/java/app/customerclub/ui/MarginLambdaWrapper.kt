/*
 * Packs a modifier and two callbacks, one to close and one to transfer, into an object invoked
 * with a Composer and a changed bitmask, then picks what to emit by kind. Kind 0 builds the
 * insufficient margin balance card inline, with the close icon wired to onClose and the main
 * button to onTransfer. Kinds 1 to 3 and the fallback hand all three fields to other components.
 * The fields are fixed at construction, so every invoke of one instance takes the same branch.
 */
package app.customerclub.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.cytario.club.presentation.component.Bit24ProClubTopBar
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.gift_card_landing.component.BitCardHeroSection
import com.cytario.internalTransfer.presentation.component.ContactsPermissionBottomSheet
import com.cytario.margin.presentation.component.showInsufficientBalanceDialog
import ir.myter.bit24.R

// kind selects the composable to run; kind 0 draws the insufficient margin balance dialog content.
class MarginLambdaWrapper(
    val modifier: Modifier,
    val onClose: () -> Unit,
    val onTransfer: () -> Unit,
    changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * This constructor takes onClose before modifier and reorders them for the primary
     * constructor. It sets changed to 0 and kind to 0, so instances built this way always draw the
     * inline card.
     */
    constructor(
        onClose: () -> Unit,
        modifier: Modifier,
        onTransfer: () -> Unit,
    ) : this(modifier, onClose, onTransfer, 0, 0)

    /**
     * Only branch 0 reads composer and changed. Every other branch ignores both and calls its
     * target directly.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // kind is matched exactly. Any value other than 0 to 3, including negatives, falls to the
        // contacts permission sheet, which receives modifier, onClose and onTransfer positionally.
        when (kind) {
            // The title and body texts fill the width and centre their lines. The accent button
            // uses onAccent for its label colour and calls onTransfer, the only place in this card
            // where that callback is used.
            0 -> {
                // Skips the content when nothing changed and skipping is allowed
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // The bit tests match the other wrapper: changed = 2 yields (0, false) and
                    // changed = 1 yields (1, true). The chain pads, clips, paints, then pads
                    // again. The first padding leaves a margin outside the rounded background, and
                    // the second spaces the children inside it. The caller's modifier is not part
                    // of this chain. It is applied to the margin_balance image below, ahead of
                    // that image's size and alignment.
                    Column(
                        modifier = Modifier
                            .padding(currentProDimensions.containerPadding)
                            .clip(RoundedCornerShape(currentProDimensions.dialogCornerRadius))
                            .background(Bit24Theme.colorSystem.dialogBackground)
                            .padding(currentProDimensions.containerPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            IconButton(
                                modifier = Modifier.align(Alignment.Start),
                                type = IconButtonType.Icon(),
                                icon = R.drawable.close_icon_new,
                                size = IconButtonSize.Medium,
                                curveType = CurveType.Full,
                                onClick = onClose,
                            )
                            drawImage(
                                modifier = modifier
                                    .size(currentProDimensions.illustrationSize)
                                    .align(Alignment.CenterHorizontally),
                                id = R.drawable.margin_balance,
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))
                            ResourceText(
                                stringId = R.string.increase_wallet_balance,
                                style = currentTypography.title,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth(),
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
                            ResourceText(
                                stringId = R.string.margin_wallet_balance_insufficient,
                                style = currentTypography.body,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth(),
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))
                            ProNewButton(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                buttonSize = ButtonSize.Medium,
                                type = ButtonType.Fill(color = Bit24Theme.colorSystem.accentFill),
                                labelContentColor = Bit24Theme.colorSystem.onAccent,
                                labelStringRes = R.string.transfer_asset,
                                textStyle = currentTypography.button,
                                onClick = onTransfer,
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))
                        },
                    )
                } else {
                    // skipToGroupEnd moves the composer past this card's group, so the content
                    // composed earlier is kept as it was.
                    composer.skipToGroupEnd()
                }
            }
            // Passed by name: onClose goes in as onDismiss, next to onTransfer and modifier, so
            // argument order here does not matter.
            1 -> showInsufficientBalanceDialog(
                onDismiss = onClose,
                onTransfer = onTransfer,
                modifier = modifier,
            )
            // Kinds 2 and 3 forward modifier, onClose and onTransfer positionally, so each target
            // binds them by order in that sequence.
            2 -> Bit24ProClubTopBar(modifier, onClose, onTransfer)
            3 -> BitCardHeroSection(modifier, onClose, onTransfer)
            else -> ContactsPermissionBottomSheet(modifier, onClose, onTransfer)
        }
    }
}
