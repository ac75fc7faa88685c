/*
 * Maps an integer id to one piece of composable sheet or dialog content and renders it, handing
 * each piece the same dismiss callback. A caller builds ScanFaceSheetContent with an id and a
 * callback, then invokes the instance inside a composition. The when block picks the content from
 * the stored id each time it recomposes. Most ids delegate to composables declared in other
 * packages, while ids 5, 7, 9, 13 and 18 build their layout inline from theme colours, dimensions
 * and typography read at composition time. The instance holds only vals, so the chosen content
 * changes only by creating a new instance with another id.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.auth.presentation.component.bottomsheet.WhyThisInfoNeededSheet
import com.cytario.bot.presentation.component.BotSuccessfullyEditedDialog
import com.cytario.bot.presentation.home.view.EmptyFilteredBotsList
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.NewSheetToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.bit24Dimens
import com.cytario.core.ui.theme.bit24Typography
import com.cytario.gift_card.presentation.create_gift_card.component.GiftAuthorizationPendingWarning
import com.cytario.margin.core.marginInfo.MarginBonusRulesBottomSheet
import com.cytario.multi_wallet.presentation.tabs.component.UserAuthorizationInProcessDialog
import com.cytario.multi_wallet.presentation.tabs.component.UserWithdrawLimitWarningDialog
import com.cytario.pages.presentation.calculator.component.CalculatorMarketsSectionContent
import com.cytario.pages.presentation.home.component.showHomeProfileShowCase
import com.cytario.pages.presentation.rootedDeviceScreen.RootedDeviceContent
import com.cytario.security.presentation.components.ActivateEmailDialog
import com.cytario.security.presentation.components.ActivateEmailHint
import com.cytario.security.presentation.components.DisableAllSecuritySettingsDialog
import com.cytario.user.presentation.profile.component.NotLoggedInContent
import com.cytario.wallet.presentation.component.HmstrMemoNoticeSheet
import com.cytario.wallet.presentation.withdraw.cash.component.dialog.vpn_is_on.VpnIsOnDialog
import ir.myter.bit24.R

// Shows one of several sheet/dialog contents, chosen by contentId, all dismissed through onDismiss.
class ScanFaceSheetContent(@JvmField val contentId: Int, @JvmField val onDismiss: () -> Unit)
{

    /**
     * Secondary constructor drops its leading Int and forwards the other two arguments, so (7, 3,
     * callback) builds the same content as (3, callback).
     */
    constructor(unused: Int, contentId: Int, onDismiss: () -> Unit) : this(contentId, onDismiss)

    @Composable
    operator fun invoke() {
        // Ids 0 to 20 each select one branch. Any other value, for example 21 or -1, falls through
        // to the else branch and shows NotLoggedInContent, so an out-of-range id still renders
        // something instead of throwing here.
        when(contentId) {
            // The callback is passed positionally here, as in ids 11, 12 and 20, while the other
            // delegating branches pass it by name. Both forms hand over the same lambda.
            0 -> ErrorScreen(onDismiss)
            1 -> VideoInstructionsSheet(onDismiss = onDismiss)
            2 -> BotSuccessfullyEditedDialog(onDismiss = onDismiss)
            3 -> EmptyFilteredBotsList(onDismiss = onDismiss)
            4 -> GiftAuthorizationPendingWarning(onDismiss = onDismiss)
            // Renders only a close icon in a full-width box padded by the theme's horizontal and
            // vertical padding. With no text or button, tapping this icon is the single way this
            // branch reaches onDismiss.
            5 -> Box(Modifier.fillMaxWidth().padding(horizontal = bit24Dimens.horizontalPadding, vertical = bit24Dimens.verticalPadding)) {
                // Uses the same close-icon settings (icon type, medium size, full curve, surface
                // content colour) that ids 7 and 9 repeat.
                IconButton(type = IconButtonType.Icon(), icon = R.drawable.close_icon_new,
                    size = IconButtonSize.Medium, curveType = CurveType.Full,
                    contentColor = Bit24Theme.current.surface, onClick = onDismiss)
            }
            6 -> MarginBonusRulesBottomSheet(onDismiss = onDismiss)
            // Padding comes before clip and background in the chain, so the rounded surface is
            // inset by the horizontal padding on both sides rather than touching the screen edges.
            // The RectangleShape background still appears rounded because the earlier clip cuts
            // it.
            7 -> Column(modifier = Modifier.fillMaxWidth()
                .padding(horizontal = bit24Dimens.horizontalPadding)
                .clip(shape = RoundedCornerShape(bit24Dimens.verticalPadding))
                .background(color = Bit24Theme.current.surface, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                // Keeps the column's default start alignment, while the image and button below
                // override it with CenterHorizontally.
                IconButton(modifier = Modifier.padding(bit24Dimens.horizontalPadding).align(Alignment.Start),
                    type = IconButtonType.Icon(), icon = R.drawable.close_icon_new,
                    size = IconButtonSize.Medium, curveType = CurveType.Full,
                    contentColor = Bit24Theme.current.surface, onClick = onDismiss)
                // Illustration tinted with the accent colours. Id 9 makes the same call with a
                // different drawable and primary tints.
                Bit24ProImageWithBackground(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    imageId = R.drawable.ic_user_with_clock,
                    size = bit24Dimens.imageSize,
                    padding = bit24Dimens.imagePadding,
                    backgroundColor = Bit24Theme.current.background,
                    tint = Bit24Theme.current.accent,
                    iconTint = Bit24Theme.current.accentIcon
                )
                // Vertical gaps come from theme dimensions in a fixed order: vertical padding,
                // then text spacing, button spacing and bottom spacing. Id 9 repeats this same
                // rhythm.
                Spacer(Modifier.height(bit24Dimens.verticalPadding))
                // Title and description both fill the width inside the horizontal padding and
                // centre their text, so long strings wrap within the inset instead of widening the
                // sheet.
                Bit24ProText(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = bit24Dimens.horizontalPadding),
                    text = R.string.waiting_for_authorization,
                    style = bit24Typography.title,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(bit24Dimens.textSpacing))
                Bit24ProText(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = bit24Dimens.horizontalPadding),
                    text = R.string.waiting_for_authorization_description,
                    style = bit24Typography.body,
                    color = Bit24Theme.current.textSecondary,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(bit24Dimens.buttonSpacing))
                // This button is a second route to onDismiss besides the close icon. Its
                // clickTitle is the same callback, so both controls close the content identically.
                ProNewButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    size = ButtonSize.Medium,
                    type = ButtonType.Fill(Bit24Theme.current.primary),
                    text = R.string.understood,
                    textStyle = bit24Typography.button,
                    textColor = Bit24Theme.current.onPrimary,
                    clickTitle = onDismiss)
                // Adds space below the button inside the rounded surface, so the button does not
                // sit on the clipped bottom edge.
                Spacer(Modifier.height(bit24Dimens.bottomSpacing))

            }
            8 -> UserAuthorizationInProcessDialog(onDismiss = onDismiss)
            // Same layout as id 7, differing only in the drawable, its primary tints and the two
            // strings. Any spacing or padding change made in one of these branches has to be
            // copied to the other to keep them matching.
            9 -> Column(modifier = Modifier.fillMaxWidth()
                .padding(horizontal = bit24Dimens.horizontalPadding)
                .clip(shape = RoundedCornerShape(bit24Dimens.verticalPadding))
                .background(color = Bit24Theme.current.surface, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                IconButton(modifier = Modifier.padding(bit24Dimens.horizontalPadding).align(Alignment.Start),
                    type = IconButtonType.Icon(), icon = R.drawable.close_icon_new,
                    size = IconButtonSize.Medium, curveType = CurveType.Full,
                    contentColor = Bit24Theme.current.surface, onClick = onDismiss)
                // Uses the primary and primaryIcon tints where id 7 uses accent and accentIcon.
                Bit24ProImageWithBackground(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    imageId = R.drawable.sand_watch,
                    size = bit24Dimens.imageSize,
                    padding = bit24Dimens.imagePadding,
                    backgroundColor = Bit24Theme.current.background,
                    tint = Bit24Theme.current.primary,
                    iconTint = Bit24Theme.current.primaryIcon
                )
                Spacer(Modifier.height(bit24Dimens.verticalPadding))
                Bit24ProText(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = bit24Dimens.horizontalPadding),
                    text = R.string.withdraw_limitation_after_changing_password,
                    style = bit24Typography.title,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(bit24Dimens.textSpacing))
                Bit24ProText(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = bit24Dimens.horizontalPadding),
                    text = R.string.withdraw_limitation_after_changing_password_description,
                    style = bit24Typography.body,
                    color = Bit24Theme.current.textSecondary,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(bit24Dimens.buttonSpacing))
                // As in id 7, both this button and the close icon call onDismiss.
                ProNewButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    size = ButtonSize.Medium,
                    type = ButtonType.Fill(Bit24Theme.current.primary),
                    text = R.string.understood,
                    textStyle = bit24Typography.button,
                    textColor = Bit24Theme.current.onPrimary,
                    clickTitle = onDismiss)
                Spacer(Modifier.height(bit24Dimens.bottomSpacing))

            }
            10 -> UserWithdrawLimitWarningDialog(onDismiss = onDismiss)
            11 -> showHomeProfileShowCase(onDismiss)
            12 -> RootedDeviceContent(onDismiss)
            // Unlike ids 7 and 9, this column has no horizontal padding, so the rounded surface
            // spans the full available width.
            13 -> Column(modifier = Modifier.fillMaxWidth()
                .clip(shape = RoundedCornerShape(bit24Dimens.verticalPadding))
                .background(color = Bit24Theme.current.surface, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                // The icon is null and onClick receives onDismiss. This toolbar is the only
                // control in the branch that gets the callback.
                NewSheetToolbar(title = R.string.ifNotReceivedEmail,
                    icon = null, onClick = onDismiss
                )
                // Three hints appear in a fixed order with no button after them. Reordering these
                // lines changes the order in which they are shown.
                ActivateEmailHint(title = R.string.waitAndRefreshInbox)
                ActivateEmailHint(title = R.string.ensureEmailIsCorrect)
                ActivateEmailHint(title = R.string.chechJunkOrSpam)
            }
            14 -> ActivateEmailDialog(onDismiss = onDismiss)
            15 -> DisableAllSecuritySettingsDialog(onDismiss = onDismiss)
            16 -> HmstrMemoNoticeSheet(onDismiss = onDismiss)
            17 -> VpnIsOnDialog(onDismiss = onDismiss)
            // There is no clip or surface background here, so the spacer and button sit directly
            // on whatever container hosts this content.
            18 -> Column(modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {
                Spacer(Modifier.height(bit24Dimens.imagePadding))
                // Full-width large button whose only action in this branch is onDismiss. Any
                // further step after the tap has to happen inside the caller's callback.
                ProNewButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = R.string.attendLottery,
                    clickTitle = onDismiss,
                    type = ButtonType.Fill(Bit24Theme.current.accent),
                    size = ButtonSize.Large,
                    textColor = Bit24Theme.current.onAccent,
                    textStyle = bit24Typography.button,
                    iconId = R.drawable.arrow_left,
                    iconTint = Bit24Theme.current.background,
                    isCurved = CurveType.Full
                )
            }
            19 -> WhyThisInfoNeededSheet(onDismiss = onDismiss)
            // Last explicit id, with the callback passed positionally. Every id above 20 reaches
            // the else branch that follows.
            20 -> CalculatorMarketsSectionContent(onDismiss)
            else -> NotLoggedInContent(onDismiss = onDismiss)
        }

    }
}
