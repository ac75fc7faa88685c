/*
 * Packs a modifier, a limit text and a close callback into one object that is invoked with a
 * Composer and a changed bitmask, and uses kind to choose what to emit. The constructor only
 * stores values, and invoke reads the same fields on every call, so one instance always takes the
 * same branch. Kinds 0 to 6 forward the three fields to other components. Kind 7 builds a dialog
 * card inline, and any other kind falls back to the internal transfer limit dialog.
 */
package app.customerclub.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.club.presentation.component.ClubBirthdayBanner
import com.cytario.club.presentation.component.LuckyWheelBanner
import com.cytario.club.presentation.tab.mission.component.ReadyToReceiveScoreContent
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProResourceText
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.margin.presentation.component.LeverageDropDown
import com.cytario.user.presentation.profile.component.DefaultInviteCodeRow
import com.cytario.wallet.core.networkChooser.component.InternalTransferLimitExceededDialog
import com.cytario.wallet.presentation.component.DepositPlus25Warning
import com.cytario.wallet.presentation.component.NetworkDescriptionItem
import ir.myter.bit24.R

// kind selects the composable to run; kind 7 draws the internal transfer limit dialog content.
class ComposableLambdaWrapper(
    val modifier: Modifier,
    val limit: String,
    val onClose: () -> Unit,
    changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * This constructor takes onClose before limit and maps both onto the primary constructor's
     * order. It sets changed to 0 and fixes kind at 7, so instances built through it always take
     * the inline dialog branch of invoke.
     */
    constructor(modifier: Modifier, onClose: () -> Unit, limit: String) :
        this(modifier, limit, onClose, 0, 7)

    /**
     * changed is the bitmask given by whoever invokes this function object. Only branch 7 reads
     * it. The other branches ignore both changed and composer and just call their target.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // kind is matched exactly. Any value outside 0 to 7, including negatives, reaches the else
        // branch, which passes limit, onClose as onDismiss, and modifier by name.
        when (kind) {
            // Kinds 0 through 6 pass modifier, limit and onClose positionally, so each target
            // binds them by order in that sequence, not by parameter name.
            0 -> LeverageDropDown(modifier, limit, onClose)
            1 -> ClubBirthdayBanner(modifier, limit, onClose)
            2 -> LuckyWheelBanner(modifier, limit, onClose)
            3 -> ReadyToReceiveScoreContent(modifier, limit, onClose)
            4 -> DepositPlus25Warning(modifier, limit, onClose)
            5 -> NetworkDescriptionItem(modifier, limit, onClose)
            6 -> DefaultInviteCodeRow(modifier, limit, onClose)
            // This is the only branch that checks composer and changed before drawing anything,
            // and the only one whose layout is written out here.
            7 -> {
                // Skips the content when nothing changed and skipping is allowed
                if (composer.q(changed and 1, changed and 3 != 2)) {
                    // With changed = 2, changed and 1 is 0 and changed and 3 equals 2, so q
                    // receives (0, false). With changed = 3 it receives (1, true). The caller's
                    // modifier starts the chain, followed by fillMaxWidth. clip comes before
                    // background so the dialog colour is cut to the rounded corners. Reversing
                    // them would paint a square behind the curve. Children use fresh Modifier
                    // values, so the caller's modifier affects only this outer card. The close
                    // icon at the top and the understood button at the bottom both call onClose.
                    // The title is held to one line, and limit is passed unchanged as the format
                    // argument of the daily limit text.
                    Column(
                        modifier = modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(currentProDimensions.dialogCornerRadius))
                            .background(Bit24Theme.colorSystem.dialogBackground),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            IconButton(
                                modifier = Modifier
                                    .padding(currentProDimensions.containerPadding)
                                    .align(Alignment.Start),
                                type = IconButtonType.Icon(),
                                icon = R.drawable.close_icon_new,
                                size = IconButtonSize.Medium,
                                curveType = CurveType.Full,
                                onClick = onClose,
                            )
                            Box(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(currentProDimensions.illustrationSize)
                                    .background(Bit24Theme.colorSystem.infoIconBackground)
                                    .align(Alignment.CenterHorizontally),
                                contentAlignment = Alignment.Center,
                                content = {
                                    Bit24ProIcon(
                                        modifier = Modifier.size(currentProDimensions.iconSize),
                                        id = R.drawable.info_white_bg,
                                        tint = Bit24Theme.colorSystem.infoIconTint,
                                    )
                                },
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))
                            Bit24ProResourceText(
                                modifier = Modifier
                                    .padding(horizontal = currentProDimensions.spacingLarge)
                                    .align(Alignment.CenterHorizontally),
                                id = R.string.internalTransferLimit,
                                style = currentTypography.title,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
                            Bit24ProResourceText(
                                modifier = Modifier
                                    .padding(horizontal = currentProDimensions.spacingLarge)
                                    .align(Alignment.CenterHorizontally),
                                id = R.string.youHaveExceededYourInternalTransferLimit,
                                style = currentTypography.body,
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
                            Bit24ProText(
                                modifier = Modifier
                                    .padding(horizontal = currentProDimensions.spacingLarge)
                                    .align(Alignment.CenterHorizontally),
                                text = stringResource(R.string.dailyInternalTransferLimit, limit),
                                style = currentTypography.subtitle,
                                color = Bit24Theme.colorSystem.primaryText,
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))
                            ProNewButton(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                buttonSize = ButtonSize.Medium,
                                type = ButtonType.Fill(color = Bit24Theme.colorSystem.buttonFill),
                                labelStringRes = R.string.understood,
                                onClick = onClose,
                            )
                            Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))
                        },
                    )
                } else {
                    // skipToGroupEnd moves the composer past the group this content would have
                    // emitted, so what was composed earlier stays in place and no child here is
                    // rebuilt.
                    composer.skipToGroupEnd()
                }
            }
            else -> InternalTransferLimitExceededDialog(
                onDismiss = onClose,
                limit = limit,
                modifier = modifier,
            )
        }
    }
}
