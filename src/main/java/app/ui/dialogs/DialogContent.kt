/*
 * Renders one of nineteen fixed dialog, sheet or banner layouts, picked by an integer index, and
 * wires every layout to the same close and confirm callbacks. A caller builds an instance with the
 * two callbacks and an index, then passes it anywhere a (Composer, Int) -> Unit function is
 * expected. invoke forwards into the private composable, which branches once on the index. Some
 * indices draw their layout inline from shared theme components; the others hand both callbacks,
 * positionally, to a composable from another feature package. Any index outside 0 through 18 falls
 * through to the withdraw-limit dialog. No state is kept between calls: the index and callbacks
 * are fixed at construction, so one instance always draws the same branch.
 */
package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.auth.presentation.component.bottomsheet.SuccessfulRegistrationBottomSheet
import com.cytario.auth.presentation.component.bottomsheet.SuccessfulRegistrationContent
import com.cytario.auth.presentation.component.dialog.WithdrawLimitAfterPasswordChangedDialog
import com.cytario.authorization.presentation.component.bottomsheet.RequestPermissionsBottomSheet
import com.cytario.core.presentation.pro.trade.ProShowCaseBalloonContent
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.renderImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.ProText
import com.cytario.core.ui.component.ProTextRes
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography
import com.cytario.dual_investment.presentation.sheets.contractNotFound.ContractNotFoundDialog
import com.cytario.gift_card.presentation.create_gift_card.component.ActivateAuthenticatorDialog
import com.cytario.margin.core.marginIntroductionDialog.MarginIntroductionDialog
import com.cytario.multi_wallet.presentation.tabs.component.UnAuthorizedUserWarningDialog
import com.cytario.pages.presentation.notification.component.DeleteAllNotificationsDialog
import com.cytario.reminder.presentation.component.dialog.ActivateNotificationDialog
import com.cytario.reminder.presentation.component.dialog.AddEmailDialog
import com.cytario.ticket.presentation.main.TicketsHeader
import com.cytario.wallet.presentation.smallBalance.component.dialog.ConvertAcceptedDialog

import ir.myter.bit24.R

/**
 * Exposes the callbacks and the branch index as public JVM fields, so Java-side code can read them
 * without getters. Implementing Function2 lets an instance stand in for a raw composable lambda.
 */
class DialogContent(
    @JvmField val onClose: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val caseIndex: Int
) : Function2<Composer, Int, Unit> {

    // The extra int only distinguishes this overload; its value is ignored.
    constructor(onClose: () -> Unit, onConfirm: () -> Unit, marker: Int, caseIndex: Int) :
        this(onClose, onConfirm, caseIndex)

    // Composable entry point; the Compose compiler turns it into a (Composer, Int) function.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Passes the composer and the changed-flags bitmask through untouched, so recomposition
     * skipping is decided by the stored lambda rather than here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The cast holds only while content stays a parameterless composable lambda, whose runtime
        // shape matches (Composer, Int) -> Unit. Giving it parameters or a receiver would break
        // that match, and the invoke call would then throw a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Runs inside composition, so the when is re-evaluated on every recomposition, but the fixed
     * caseIndex means the same branch is chosen each time.
     */
    @Composable
    private fun Content() {
        // The branches are distinct constants, so each index reaches exactly one of them. For
        // example, -1 or 19 matches none of 0 to 18 and lands in else.
        when (caseIndex) {
            // Builds a full card inline: a padded surface column holding a close button, an image,
            // a title, a secondary description and a filled start-trade button. clip comes before
            // background so the rectangular fill is cut to the rounded corners; swapping the two
            // would paint square corners outside the curve.
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensions.contentPadding)
                        .clip(RoundedCornerShape(dimensions.cornerRadius))
                        .background(color = Bit24Theme.colors.surface, shape = RectangleShape)
                ) {
                    // Alignment.Start follows layout direction, so in a right-to-left locale the
                    // close button sits on the right edge.
                    IconButton(
                        modifier = Modifier
                            .padding(dimensions.contentPadding)
                            .align(Alignment.Start),
                        iconButtonType = IconButtonType.Icon(),
                        iconButtonId = R.drawable.close_icon_new,
                        iconButtonSize = IconButtonSize.Medium,
                        curveType = CurveType.Full,
                        backGroundColor = Bit24Theme.colors.surface,
                        borderColor = Bit24Theme.colors.iconBorder,
                        onClick = onClose
                    )
                    // The image spans the card width minus the horizontal imagePadding on each
                    // side and is centred in the column.
                    renderImage(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.imagePadding)
                            .align(Alignment.CenterHorizontally),
                        R.drawable.margin_launch
                    )
                    // The cornerRadius dimension is reused here as a vertical gap between the
                    // image and the title, so changing the corner size also changes this spacing.
                    Spacer(modifier = Modifier.height(dimensions.cornerRadius))
                    // The title uses the title style and centred text; the smaller secondary
                    // description follows after an itemSpacing gap.
                    ProTextRes(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.contentPadding),
                        text = R.string.margin_intro_desc,
                        style = typography.titleStyle,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(dimensions.itemSpacing))
                    ProTextRes(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.contentPadding),
                        text = R.string.margin_intro_desc2,
                        style = typography.bodyStyle,
                        color = Bit24Theme.colors.secondaryText,
                        textAlign = TextAlign.Center
                    )
                    // Unlike cases 7 and 12, this button carries its own top and bottom padding
                    // instead of surrounding spacers, so the card's bottom edge comes from
                    // bottomPadding on the button.
                    Bit24ProNewButton(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = dimensions.contentPadding, bottom = dimensions.bottomPadding),
                        buttonSize = ButtonSize.Medium,
                        buttonType = ButtonType.Fill(Bit24Theme.colors.accent),
                        contentRes = R.string.start_trade,
                        textStyle = typography.buttonStyle,
                        textColor = Bit24Theme.colors.onAccent,
                        onClick = onConfirm
                    )
                }
            }

            // This index and several below it delegate entirely, passing onClose first and
            // onConfirm second; swapping the argument order would swap the actions.
            1 -> {
                MarginIntroductionDialog(onClose, onConfirm)
            }

            // Deleting all notifications is confirmed through onConfirm; closing goes through
            // onClose.
            2 -> {
                DeleteAllNotificationsDialog(onClose, onConfirm)
            }

            // Shows step 1 of a 3-step showcase balloon. The previous action is an empty lambda,
            // so only close and next trigger the caller's callbacks.
            3 -> {
                ProShowCaseBalloonContent(
                    title = R.string.chooseCoinAndMarketType,
                    description = R.string.chooseCoinAndMarketTypeDesc,
                    currentStep = 1,
                    totalStep = 3,
                    onClose = onClose,
                    onPrevious = { },
                    onNext = onConfirm
                )
            }

            // The authenticator activation dialog receives both callbacks unchanged.
            4 -> {
                ActivateAuthenticatorDialog(onClose, onConfirm)
            }

            // Draws a header row rather than a card. spacedBy inserts itemSpacing between the
            // three children, and vertical centring keeps the icons level with the title text.
            5 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensions.contentPadding, vertical = dimensions.cornerRadius),
                    horizontalArrangement = Arrangement.spacedBy(dimensions.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The leading close icon has no border colour, unlike the card variants, and
                    // calls onClose.
                    IconButton(
                        iconButtonType = IconButtonType.Icon(),
                        iconButtonId = R.drawable.close_icon_new,
                        iconButtonSize = IconButtonSize.Medium,
                        curveType = CurveType.Full,
                        backGroundColor = Bit24Theme.colors.surface,
                        onClick = onClose
                    )
                    // weight(1f) gives the title all the width left after the two fixed-size
                    // buttons and the spacing, so a long title wraps instead of pushing the
                    // trailing button off the row.
                    ProText(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.gift_card_two_fa_code_title),
                        style = typography.titleStyle
                    )
                    // The trailing back icon fires onConfirm, not onClose, so confirm here means
                    // going back.
                    IconButton(
                        iconButtonType = IconButtonType.Icon(),
                        iconButtonId = R.drawable.back,
                        iconButtonSize = IconButtonSize.Medium,
                        curveType = CurveType.Full,
                        backGroundColor = Bit24Theme.colors.surface,
                        onClick = onConfirm
                    )
                }
            }

            // Shows the final step, 2 of 2, of a showcase balloon. onClose is wired to the
            // previous action, and no separate close callback is passed.
            6 -> {
                ProShowCaseBalloonContent(
                    title = R.string.value_based_on_usdt_irt,
                    description = R.string.overall_wallet_showcase_step1_description,
                    currentStep = 2,
                    totalStep = 2,
                    onPrevious = onClose,
                    onNext = onConfirm
                )
            }

            // Uses the same card shape as case 0, but with horizontal-only outer padding. It shows
            // a tinted icon badge instead of a full-width image and ends with a spacer instead of
            // padding on the button.
            7 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensions.contentPadding)
                        .clip(RoundedCornerShape(dimensions.cornerRadius))
                        .background(color = Bit24Theme.colors.surface, shape = RectangleShape)
                ) {
                    IconButton(
                        modifier = Modifier
                            .padding(dimensions.contentPadding)
                            .align(Alignment.Start),
                        iconButtonType = IconButtonType.Icon(),
                        iconButtonId = R.drawable.close_icon_new,
                        iconButtonSize = IconButtonSize.Medium,
                        curveType = CurveType.Full,
                        backGroundColor = Bit24Theme.colors.surface,
                        onClick = onClose
                    )
                    // Draws the check-user icon at imageIconSize inside an accent-coloured
                    // background of imageSize, centred horizontally.
                    renderImageWithBackground(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        image = R.drawable.ic_user_with_check,
                        backgroundSize = dimensions.imageSize,
                        iconSize = dimensions.imageIconSize,
                        backgroundColor = Bit24Theme.colors.accent,
                        iconColor = Bit24Theme.colors.accentIcon
                    )
                    Spacer(modifier = Modifier.height(dimensions.cornerRadius))
                    ProTextRes(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.contentPadding),
                        text = R.string.complete_authorization,
                        style = typography.titleStyle,
                        textAlign = TextAlign.Center
                    )
                    // textSpacing separates the title from the description; sectionSpacing below
                    // then separates the text block from the button.
                    Spacer(modifier = Modifier.height(dimensions.textSpacing))
                    ProTextRes(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.contentPadding),
                        text = R.string.complete_authorization_description,
                        style = typography.bodyStyle,
                        color = Bit24Theme.colors.secondaryText,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(dimensions.sectionSpacing))
                    // The start-authorizing button calls onConfirm and has no padding of its own;
                    // the spacer after it supplies bottomPadding.
                    Bit24ProNewButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        buttonSize = ButtonSize.Medium,
                        buttonType = ButtonType.Fill(Bit24Theme.colors.accent),
                        contentRes = R.string.start_authorizing,
                        textStyle = typography.buttonStyle,
                        textColor = Bit24Theme.colors.onAccent,
                        onClick = onConfirm
                    )
                    Spacer(modifier = Modifier.height(dimensions.bottomPadding))
                }
            }

            // Indices 8 through 11 each hand both callbacks to a single imported composable and
            // add no layout of their own.
            8 -> {
                UnAuthorizedUserWarningDialog(onClose, onConfirm)
            }

            9 -> {
                // A tickets header receives the close and confirm callbacks, so index 9 yields a
                // header rather than a dialog.
                TicketsHeader(onClose, onConfirm)
            }

            10 -> {
                ConvertAcceptedDialog(onClose, onConfirm)
            }

            11 -> {
                // The permissions bottom sheet gets onClose as its first argument and onConfirm as
                // its second.
                RequestPermissionsBottomSheet(onClose, onConfirm)
            }

            // Mirrors case 7 in structure and spacing, but shows an error-tinted badge and a
            // contracts-list button, so the confirm action here leads to that list.
            12 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensions.contentPadding)
                        .clip(RoundedCornerShape(dimensions.cornerRadius))
                        .background(color = Bit24Theme.colors.surface, shape = RectangleShape)
                ) {
                    IconButton(
                        modifier = Modifier
                            .padding(dimensions.contentPadding)
                            .align(Alignment.Start),
                        iconButtonType = IconButtonType.Icon(),
                        iconButtonId = R.drawable.close_icon_new,
                        iconButtonSize = IconButtonSize.Medium,
                        curveType = CurveType.Full,
                        backGroundColor = Bit24Theme.colors.surface,
                        onClick = onClose
                    )
                    // The badge reuses the close icon as its image, tinted with the error colour
                    // on the error background instead of the accent pair.
                    renderImageWithBackground(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        image = R.drawable.close_icon_new,
                        backgroundSize = dimensions.imageSize,
                        iconSize = dimensions.imageIconSize,
                        backgroundColor = Bit24Theme.colors.errorBackground,
                        iconColor = Bit24Theme.colors.error
                    )
                    Spacer(modifier = Modifier.height(dimensions.cornerRadius))
                    ProTextRes(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.contentPadding),
                        text = R.string.contract_not_found,
                        style = typography.titleStyle,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(dimensions.textSpacing))
                    ProTextRes(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.contentPadding),
                        text = R.string.contract_not_found_description,
                        style = typography.bodyStyle,
                        color = Bit24Theme.colors.secondaryText,
                        textAlign = TextAlign.Center
                    )
                    // The same sectionSpacing and bottomPadding pattern as case 7 keeps the two
                    // cards visually matched.
                    Spacer(modifier = Modifier.height(dimensions.sectionSpacing))
                    Bit24ProNewButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        buttonSize = ButtonSize.Medium,
                        buttonType = ButtonType.Fill(Bit24Theme.colors.accent),
                        contentRes = R.string.contracts_list,
                        textStyle = typography.buttonStyle,
                        textColor = Bit24Theme.colors.onAccent,
                        onClick = onConfirm
                    )
                    Spacer(modifier = Modifier.height(dimensions.bottomPadding))
                }
            }

            // Index 13 delegates to a separate contract-not-found composable, while index 12 draws
            // its own inline version of that card.
            13 -> {
                ContractNotFoundDialog(onClose, onConfirm)
            }

            14 -> {
                ActivateNotificationDialog(onClose, onConfirm)
            }

            // Indices 14 and 15 delegate to reminder dialogs for enabling notifications and adding
            // an email.
            15 -> {
                AddEmailDialog(onClose, onConfirm)
            }

            // Indices 16 and 17 pick between the bottom-sheet form and the bare content form of
            // the successful-registration screen.
            16 -> {
                SuccessfulRegistrationBottomSheet(onClose, onConfirm)
            }

            17 -> {
                SuccessfulRegistrationContent(onClose, onConfirm)
            }

            // Draws the withdraw-limit card inline. It has no outer padding, a large transparent
            // close button with a border, and an inner column that centres everything and stacks
            // two full-width buttons.
            18 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimensions.cornerRadius))
                        .background(color = Bit24Theme.colors.surface, shape = RectangleShape)
                ) {
                    // smallPadding around the close button keeps it nearer the corner than the
                    // contentPadding used by the other cards.
                    IconButton(
                        modifier = Modifier
                            .padding(dimensions.smallPadding)
                            .align(Alignment.Start),
                        iconButtonType = IconButtonType.Icon(),
                        iconButtonId = R.drawable.close_icon_new,
                        iconButtonSize = IconButtonSize.Large,
                        curveType = CurveType.Full,
                        backGroundColor = Color.Transparent,
                        borderColor = Bit24Theme.colors.iconBorder,
                        onClick = onClose
                    )
                    // Chained padding calls add up. The inner column gets sectionSpacing on the
                    // left and right, then sectionSpacing again at the bottom, and no top padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensions.sectionSpacing)
                            .padding(bottom = dimensions.sectionSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The warning image is a fixed iconSize square, centred by the parent's
                        // horizontal alignment rather than by its own modifier.
                        renderImage(
                            Modifier.size(dimensions.iconSize),
                            R.drawable.toast_warning
                        )
                        Spacer(modifier = Modifier.height(dimensions.sectionSpacing))
                        ProText(
                            text = stringResource(R.string.withdrawLimitAfterPasswordChanged),
                            style = typography.titleStyle,
                            color = Bit24Theme.colors.primaryText,
                            textAlign = TextAlign.Center
                        )
                        // hintSpacing between the title and the hint is separate from the
                        // sectionSpacing used around the image and buttons.
                        Spacer(modifier = Modifier.height(dimensions.hintSpacing))
                        ProText(
                            text = stringResource(R.string.withdrawLimitAfterPasswordChangedHint),
                            style = typography.bodyStyle,
                            color = Bit24Theme.colors.secondaryText,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(dimensions.sectionSpacing))
                        // Wrapping onConfirm in a new lambda behaves the same as passing it
                        // directly; the button label comes from a resolved string instead of a
                        // resource id.
                        Bit24ProNewButton(
                            modifier = Modifier.fillMaxWidth(),
                            buttonSize = ButtonSize.Large,
                            buttonType = ButtonType.Fill(Bit24Theme.colors.confirmButton),
                            content = stringResource(R.string.okChangePassword),
                            onClick = { onConfirm() }
                        )
                        Spacer(modifier = Modifier.height(dimensions.smallPadding))
                        // The outline button has a transparent fill and an outline-border stroke,
                        // and text in the primary colour. Its decline label calls onClose.
                        Bit24ProNewButton(
                            modifier = Modifier.fillMaxWidth(),
                            buttonSize = ButtonSize.Large,
                            buttonType = ButtonType.Outline(Color.Transparent, Bit24Theme.colors.outlineBorder),
                            content = stringResource(R.string.decline),
                            textColor = Bit24Theme.colors.primaryText,
                            onClick = { onClose() }
                        )
                        Spacer(modifier = Modifier.height(dimensions.smallPadding))
                    }
                }
            }

            else -> {
                // Catches every index not matched above, negative ones included, so an unexpected
                // index still draws the withdraw-limit dialog instead of empty content.
                WithdrawLimitAfterPasswordChangedDialog(onClose, onConfirm)
            }
        }
    }
}
