/*
 * Emits one of a set of small Compose UI fragments (empty states, spacers, list headers, centered
 * links, a back link and create-invite-code buttons) chosen by the integer slot fixed at
 * construction. An instance is passed around as a three-argument function, and the caller
 * supplies, as the first argument, the receiver scope or model the chosen fragment expects. The
 * body casts that argument before building anything. Because slot is a val, one instance always
 * renders the same fragment, and any value outside 0 to 28 falls through to the icon in the else
 * branch. Sizes, typography and colors are read from the theme on every call, so the only state
 * held is slot itself.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.Bit24Image
import com.cytario.core.ui.Bit24Text
import com.cytario.core.ui.Bit24TextRes
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProTextRes
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.accentText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.iconBackground
import com.cytario.core.ui.theme.iconTint
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.gift_card.presentation.gift_card_landing.component.BitCardAdvantageItem
import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultScreenUiModel
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetUiModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab.MyFriendsTabUiModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesTabUiModel
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetUiModel
import com.cytario.margin.presentation.MarginTradeUiModel
import ir.myter.bit24.R

/**
 * Shared composable content lambdas; [slot] selects which body is rendered.
 */
class CreateGiftCardContent2(@JvmField val slot: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 must match the type the selected branch casts to. A mismatch throws ClassCastException
     * before any content is emitted. Only p1 is read, by every branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (slot) {
            0 -> {
                p1 as LazyItemScope
                // The section spacing goes into a local used only as the vertical padding, while
                // the horizontal padding comes from contentPadding, so the two axes can be themed
                // independently.
                val verticalPadding = currentProDimensions().sectionSpacing
                // Passes only descriptionRes, whereas slot 3 passes only titleRes. The two empty
                // states differ in which text slot of Bit24ProEmptyView is filled.
                Bit24ProEmptyView(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = currentProDimensions().contentPadding, vertical = verticalPadding),
                    descriptionRes = R.string.nothingFound
                )
            }

            1 -> {
                p1 as LazyItemScope
                Spacer(Modifier.height(currentProDimensions().headerSpacing))
            }

            2 -> {
                p1 as LazyItemScope
                // SpaceBetween pushes the two captions to opposite edges. With exactly two
                // children, this gives one caption flush left and one flush right, both in the
                // same tertiary caption style.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bit24ProTextRes(
                        textRes = R.string.available_balance,
                        style = currentTypography().caption,
                        color = Bit24Theme.currentColorSystem().textTertiary
                    )
                    Bit24ProTextRes(
                        textRes = R.string.crypto_currency,
                        style = currentTypography().caption,
                        color = Bit24Theme.currentColorSystem().textTertiary
                    )
                }
            }

            3 -> {
                p1 as LazyItemScope
                Bit24ProEmptyView(
                    modifier = Modifier.fillMaxWidth().padding(currentProDimensions().contentPadding),
                    titleRes = R.string.noItemFound
                )
            }

            4 -> {
                // The ColumnScope cast means this body is intended as Column content, where the
                // title, spacer and description stack top to bottom, each centered horizontally.
                p1 as ColumnScope
                // The title style is hoisted and passed positionally, after the modifier and
                // string resource, to the first Bit24ProTextRes call.
                val d = currentTypography().title
                Bit24ProTextRes(
                    Modifier.fillMaxWidth(),
                    R.string.authorization_pending,
                    d,
                    textAlign = TextAlign.Center
                )
                // dialogSpacing separates the heading from the description, which uses the body
                // style in the secondary text color.
                Spacer(Modifier.height(currentProDimensions().dialogSpacing))
                Bit24ProTextRes(
                    textRes = R.string.authorization_pending_desc,
                    style = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textSecondary,
                    textAlign = TextAlign.Center
                )
            }

            5 -> {
                p1 as LazyItemScope
                Spacer(Modifier.height(currentProDimensions().itemSpacing))
            }

            6 -> {
                p1 as LazyItemScope
                // All three advantage rows are emitted inside one lazy item, so they are laid out
                // and scrolled as a single unit. Each call passes null first, then an image and
                // its resolved title and description strings.
                BitCardAdvantageItem(null, R.drawable.bit_card_landing_1, stringResource(R.string.bit_card_landing_1), stringResource(R.string.bit_card_landing_1_desc))
                BitCardAdvantageItem(null, R.drawable.bit_card_landing_2, stringResource(R.string.bit_card_landing_2), stringResource(R.string.bit_card_landing_2_desc))
                BitCardAdvantageItem(null, R.drawable.bit_card_landing_3, stringResource(R.string.bit_card_landing_3), stringResource(R.string.bit_card_landing_3_desc))
            }

            7 -> {
                p1 as LazyItemScope
                // Slot 8 repeats this exact body, so either slot yields the same sectionSpacing
                // gap.
                Spacer(Modifier.height(currentProDimensions().sectionSpacing))
            }

            8 -> {
                p1 as LazyItemScope
                Spacer(Modifier.height(currentProDimensions().sectionSpacing))
            }

            9 -> {
                p1 as LazyItemScope
                Spacer(Modifier.height(currentProDimensions().imageSpacing))
                // Padding is applied before fillMaxWidth, so the image fills the width left after
                // the horizontal inset rather than the full row.
                val m = Modifier.padding(horizontal = currentProDimensions().contentPadding).fillMaxWidth()
                // imageSpacing above and largeSpacing below frame the image vertically.
                Bit24Image(m, R.drawable.gift_code)
                Spacer(Modifier.height(currentProDimensions().largeSpacing))
            }

            10 -> {
                p1 as LazyItemScope
                Spacer(Modifier.height(currentProDimensions().itemSpacing))
            }

            11 -> {
                p1 as LazyItemScope
                Spacer(Modifier.height(currentProDimensions().footerSpacing))
            }

            12 -> {
                p1 as LazyItemScope
                // Unlike the other text branches, this one uses Bit24TextRes and inset padding,
                // producing a full-width title line for a history section.
                val d = currentTypography().title
                Bit24TextRes(
                    Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().contentPadding),
                    R.string.history_,
                    d
                )
            }

            13 -> {
                p1 as LazyItemScope
                Spacer(Modifier.height(currentProDimensions().itemSpacing))
            }

            14 -> {
                val scope = p1 as BoxScope
                val textColor = Bit24Theme.currentColorSystem().primary
                val d = currentTypography().link
                // align is only available on a BoxScope receiver, hence the with(scope) block. The
                // resulting modifier centers the link text inside the caller's Box.
                val m = with(scope) { Modifier.align(Alignment.Center) }
                Bit24TextRes(m, R.string.details, d, textColor)
            }

            15 -> {
                val scope = p1 as BoxScope
                val textColor = Bit24Theme.currentColorSystem().primary
                val d = currentTypography().link
                // Identical to slot 14. Both render the centered details link in the primary
                // color.
                val m = with(scope) { Modifier.align(Alignment.Center) }
                Bit24TextRes(m, R.string.details, d, textColor)
            }

            16 -> {
                // The nullable cast accepts either null or this model type and throws for anything
                // else.
                p1 as InternalTransferResultScreenUiModel?
            }

            17 -> {
                // The Row is given a bare Modifier, so it sizes to its contents and is positioned
                // by the enclosing Box's default alignment.
                p1 as BoxScope
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val arrowTint = Bit24Theme.currentColorSystem().neutral
                    // The arrow's size reuses the contentPadding dimension, so resizing that
                    // padding also resizes this icon.
                    Bit24ProIcon(Modifier.size(currentProDimensions().contentPadding), R.drawable.arrow_left, arrowTint)
                    Spacer(Modifier.width(currentProDimensions().smallSpacing))
                    Bit24ProTextRes(
                        textRes = R.string.walletHistory,
                        style = currentTypography().body,
                        color = Bit24Theme.currentColorSystem().primary,
                        textAlign = TextAlign.Center
                    )
                }
            }

            18 -> {
                p1 as BoxScope
                Row(
                    modifier = Modifier.padding(currentProDimensions().smallSpacing),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is resolved with stringResource and drawn in the accent text color
                    // from the theme.
                    Bit24ProText(
                        text = stringResource(R.string.createNewInviteCode),
                        style = currentTypography().button,
                        color = accentText.color
                    )
                    Spacer(Modifier.width(currentProDimensions().iconSpacing))
                    // Modifier order matters here. The size is set first, then iconInset shrinks
                    // the drawn area. clip(CircleShape) makes the following RectangleShape
                    // background appear as a circle, and the final iconPadding insets the plus
                    // glyph inside that circle.
                    Bit24ProIcon(
                        Modifier.size(currentProDimensions().itemSpacing)
                            .padding(currentProDimensions().iconInset)
                            .clip(CircleShape)
                            .background(iconBackground.color, RectangleShape)
                            .padding(currentProDimensions().iconPadding),
                        R.drawable.ic_baseline_add_24,
                        iconTint.color
                    )
                }
            }

            19 -> {
                // The nullable cast accepts null or the sheet model. Any other value throws
                // ClassCastException.
                p1 as InviteFriendsSheetUiModel?
            }

            20 -> {
                p1 as MyFriendsTabUiModel?
            }

            21 -> {
                p1 as LazyItemScope
                // Slot 23 has the same tabSpacing gap, so the two slots are interchangeable.
                Spacer(Modifier.height(currentProDimensions().tabSpacing))
            }

            22 -> {
                p1 as MyInviteCodesTabUiModel?
            }

            23 -> {
                p1 as LazyItemScope
                Spacer(Modifier.height(currentProDimensions().tabSpacing))
            }

            24 -> {
                p1 as BoxScope
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This variant of slot 18 uses Bit24Text and passes no color, so the text
                    // takes whatever default that composable applies.
                    Bit24Text(
                        text = stringResource(R.string.createNewInviteCode),
                        style = currentTypography().button
                    )
                    Spacer(Modifier.width(currentProDimensions().mediumSpacing))
                    // As in slot 18, the clip precedes the rectangular background, so the neutral
                    // fill is cut to a circle. smallSpacing padding then insets the glyph, tinted
                    // onNeutral for contrast.
                    Bit24ProIcon(
                        Modifier.size(currentProDimensions().largeSpacing)
                            .clip(CircleShape)
                            .background(Bit24Theme.currentColorSystem().neutral, RectangleShape)
                            .padding(currentProDimensions().smallSpacing),
                        R.drawable.ic_baseline_add_24,
                        Bit24Theme.currentColorSystem().onNeutral
                    )
                }
            }

            25 -> {
                p1 as LazyItemScope
                Spacer(Modifier.height(currentProDimensions().mediumSpacing))
            }

            26 -> {
                // The cast to a nullable model passes for null or a ProfitLossSheetUiModel and
                // throws otherwise.
                p1 as ProfitLossSheetUiModel?
            }

            27 -> {
                // Like the other model casts, this accepts null or a MarginTradeUiModel.
                p1 as MarginTradeUiModel?
            }

            28 -> {
                p1 as LazyItemScope
                // bottomSpacing gives the final gap in a lazy list when this slot is placed last.
                Spacer(Modifier.height(currentProDimensions().bottomSpacing))
            }

            else -> {
                // Reached for every slot above 28 and every negative slot. It expects a BoxScope
                // and draws the icon at itemSpacing size with no explicit tint.
                p1 as BoxScope
                Bit24ProIcon(Modifier.size(currentProDimensions().itemSpacing), R.drawable.ic_minez)
            }
        }
    }
}
