/*
 * Holds a set of layout measure blocks and composable content bodies in one function object, where
 * the index fixed at construction picks which body invoke runs. Cases 0 and 1 read their arguments
 * as a MeasureScope, a Measurable and Constraints, and return the MeasureResult from layout. Most
 * other cases read them as a scope receiver, a Composer and the change flags, and hand them to
 * runComposable, which calls a composable lambda with them. Those bodies draw icons, texts,
 * spacers and a divider sized and coloured from the app theme's dimensions, typography and colour
 * system. Any index above 28 falls through to the else branch.
 */
package androidx.compose.material3.internal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import cash.bit24.main.mainActivity.MainActivityUiModel
import com.cytario.authorization.presentation.smart_authorization.scan_id_card.SmartAuthorizationScanIdCardScreenUiModel
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiModel
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card.RemoveBankCardDialogUiModel
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban.RemoveBankIbanDialogUiModel
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiModel
import com.cytario.bot.presentation.create.smart_rebalance.components.AddCurrencyButton
import com.cytario.core.ui.ThemedCaptionText
import com.cytario.core.ui.ThemedStyledText
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.renderLoading
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

/**
 * caseIndex never changes after construction, so each instance always runs the same branch, and
 * the meaning of p1 to p3 depends on it.
 */
class ComposeContentLambda(@JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The when is the whole function body, so each branch's last expression is the return value: a
     * MeasureResult for cases 0 and 1, and Unit for the others.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> {
            // These casts throw ClassCastException if the caller passes arguments of other types
            // for this index.
            val layout = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            // roundToPx needs a density, so it runs inside the MeasureScope, which supplies one.
            val start = with(layout) { HorizontalSemanticsBoundsPadding.roundToPx() }
            // The padding is removed from both the leading and trailing sides, so it counts twice;
            // if it rounds to 12 px, horizontalPadding is 24.
            val horizontalPadding = start * 2

            // offset widens the minimum and maximum width by horizontalPadding, with the minimum
            // kept at zero or more; with a 300 px maximum and 24 px padding, the child may measure
            // up to 324 px.
            val adjustedConstraints = constraints.offset(horizontal = horizontalPadding, vertical = 0)
            // The child is measured against the widened constraints, so it can be wider than the
            // space this node reports to its parent.
            val placeable = measurable.measure(adjustedConstraints)

            // The reported width excludes the padding, so a 324 px child is reported as 300 px and
            // overhangs its bounds by 12 px on each side.
            layout.layout(placeable.width - horizontalPadding, placeable.height) {
                // placeRelative mirrors x in right-to-left layouts, so the shift back by start goes
                // past the leading edge in either direction.
                placeable.placeRelative(x = -start, y = 0)
            }

        }

        1 -> {
            val layout = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            // Same as case 0 but on the vertical axis, using the vertical padding in place of the
            // horizontal one.
            val top = with(layout) { VerticalSemanticsBoundsPadding.roundToPx() }
            val verticalPadding = top * 2

            // Only the height limits are widened, by twice the top padding, and the width
            // constraints pass through unchanged.
            val adjustedConstraints = constraints.offset(horizontal = 0, vertical = verticalPadding)
            val placeable = measurable.measure(adjustedConstraints)

            // The height reported to the parent drops the extra padding. Shifting the child up by
            // top splits the overhang evenly above and below, and plain place is enough because
            // vertical placement is not mirrored in right-to-left layouts.
            layout.layout(placeable.width, placeable.height - verticalPadding) {
                placeable.place(x = 0, y = -top)
            }
        }

        // The receiver is a balloon window. Tapping the rotated info icon shows that balloon
        // aligned above its anchor, so the button must be composed inside that window's content.
        2 -> runComposable<BalloonWindow>(p1, p2, p3) { balloonWindow ->
            com.cytario.core.ui.component.IconButton(

            type = IconButtonType.Fill(tint = Bit24Theme.currentColorSystem.iconColor),
            size = IconButtonSize.Custom(
                Bit24Theme.currentProDimensions.standardSize,
                Bit24Theme.currentProDimensions.buttonPadding,
                Bit24Theme.currentProDimensions.horizontalPadding
            ),
            onClick = { balloonWindow.showAlignTop() },
            curveType = CurveType.Full,
            source = R.drawable.ic_info_,
            rotation = 180f
            )


        }

        // The row fills the box width and is padded on all sides. Its children are centred
        // vertically and spaced apart by the theme's vertical spacing.
        3 -> runComposable<BoxScope>(p1, p2, p3) {
            androidx.compose.foundation.layout.Row(
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
            Bit24Theme.currentProDimensions.verticalSpacing
            ),

            modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(
            vertical = Bit24Theme.currentProDimensions.verticalSpacing,
            horizontal = Bit24Theme.currentProDimensions.horizontalPadding
            )
            ){

            // The icon is a fixed square of the standard size, so the text next to it gets all the
            // remaining width.
            com.cytario.core.ui.component.Bit24ProIcon(
            androidx.compose.ui.Modifier.size(
            Bit24Theme.currentProDimensions.standardSize
            ),
            R.drawable.ic_arrow_left,
            Bit24Theme.currentColorSystem.iconColor
            )

            // weight(1f) lets the text take the row width left after the icon and the spacing, so
            // a long label wraps instead of pushing the icon out.
            com.cytario.core.ui.component.plainText(
            modifier = androidx.compose.ui.Modifier.weight(1f),
            text = stringResource(R.string.read_bonus_rules),
            style = Bit24Theme.currentTypography.bodyStyle
            )


            }


        }

        // A single edit icon tinted with the theme icon colour, sized by the edit-icon dimension
        // rather than the standard size.
        4 -> runComposable<BoxScope>(p1, p2, p3) {
            com.cytario.core.ui.component.Bit24ProIcon(
            androidx.compose.ui.Modifier.size(
            Bit24Theme.currentProDimensions.editIconSize
            ),
            source = R.drawable.edit,
            tint = Bit24Theme.currentColorSystem.iconColor
            )


        }

        // Same row layout as case 3, with a transfer icon and the transfer-to-trade label.
        5 -> runComposable<BoxScope>(p1, p2, p3) {
            androidx.compose.foundation.layout.Row(
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
            Bit24Theme.currentProDimensions.verticalSpacing
            ),

            modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(
            vertical = Bit24Theme.currentProDimensions.verticalSpacing,
            horizontal = Bit24Theme.currentProDimensions.horizontalPadding
            )
            ){

            // Positional arguments: modifier, drawable, then tint, in the order case 3 uses.
            com.cytario.core.ui.component.Bit24ProIcon(
            androidx.compose.ui.Modifier.size(
            Bit24Theme.currentProDimensions.standardSize
            ),
            R.drawable.transfer,
            Bit24Theme.currentColorSystem.iconColor
            )

            com.cytario.core.ui.component.plainText(
            modifier = androidx.compose.ui.Modifier.weight(1f),
            text = stringResource(R.string.transfer_asset_to_trade),
            style = Bit24Theme.currentTypography.bodyStyle
            )


            }


        }

        // The text spans the full width and is centred, so it sits in the middle of the box
        // whatever the box width.
        6 -> runComposable<BoxScope>(p1, p2, p3) {
            com.cytario.core.ui.component.stringResourceText(
            androidx.compose.ui.Modifier.fillMaxWidth(
            1f
            ),
            R.string.readMore,
            Bit24Theme.currentTypography.captionStyle,
            Bit24Theme.currentColorSystem.textSecondary,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )


        }

        // Same label as case 6, but in body style, with no width modifier and no alignment, so it
        // keeps its own width inside the box.
        7 -> runComposable<BoxScope>(p1, p2, p3) {
            com.cytario.core.ui.component.plainText(
            text = stringResource(R.string.readMore),
            style = Bit24Theme.currentTypography.bodyStyle,
            color = Bit24Theme.currentColorSystem.textSecondary
            )


        }

        8 -> {
            p1 as MainActivityUiModel?
            p2 as Composer?
            p3 as Int
            Unit
        }

        // The country code label is forced to left-to-right text direction, so the code reads the
        // same in a right-to-left layout. Start padding also follows the layout direction.
        9 -> runComposable<RowScope>(p1, p2, p3) {
            com.cytario.core.ui.component.plainText(
            text = stringResource(
            R.string.country_code
            ),

            modifier = androidx.compose.ui.Modifier.padding(
            start = Bit24Theme.currentProDimensions.horizontalPadding
            ),
            style = Bit24Theme.currentTypography.labelStyle.copy(
            textDirection =
            TextDirection.Ltr,

            ),
            textAlign = TextAlign.Center,
            color = Bit24Theme.currentColorSystem.labelColor
            )


        }

        // Same content as case 9.
        10 -> runComposable<RowScope>(p1, p2, p3) {
            com.cytario.core.ui.component.plainText(
            text = stringResource(
            R.string.country_code
            ),

            modifier = androidx.compose.ui.Modifier.padding(
            start = Bit24Theme.currentProDimensions.horizontalPadding
            ),
            style = Bit24Theme.currentTypography.labelStyle.copy(
            textDirection =
            TextDirection.Ltr,

            ),
            textAlign = TextAlign.Center,
            color = Bit24Theme.currentColorSystem.labelColor
            )


        }

        // A check icon shown inside an AnimatedVisibility. Its start padding comes before size, so
        // the padding is added outside the check-icon square.
        11 -> runComposable<AnimatedVisibilityScope>(p1, p2, p3) {
            com.cytario.core.ui.drawImage(
            Modifier
            .padding(
            start = Bit24Theme.currentProDimensions.horizontalPadding
            )
            .size(
            Bit24Theme.currentProDimensions.checkIconSize
            ),
            R.drawable.tick_check_fill

            )


        }

        // A vertical gap of the standard size between list items.
        12 -> runComposable<LazyItemScope>(p1, p2, p3) {
            androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier.height(
            Bit24Theme.currentProDimensions.standardSize
            )
            )


        }

        // A taller list gap that uses the large spacer height.
        13 -> runComposable<LazyItemScope>(p1, p2, p3) {
            androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier.height(
            Bit24Theme.currentProDimensions.largeSpacerHeight
            )
            )


        }

        // A play button image with only its source given, so every other parameter of renderImage
        // keeps its default.
        14 -> runComposable<BoxScope>(p1, p2, p3) {
            com.cytario.core.ui.component.renderImage(
            source = R.drawable.play_button,

            )


        }

        // Same content as case 14.
        15 -> runComposable<BoxScope>(p1, p2, p3) {
            com.cytario.core.ui.component.renderImage(
            source = R.drawable.play_button,

            )


        }

        16 -> {
            p1 as SmartAuthorizationScanIdCardScreenUiModel?
            p2 as Composer?
            p3 as Int
            Unit
        }

        17 -> {
            p1 as BankCardListScreenUiModel?
            p2 as Composer?
            p3 as Int
            Unit
        }

        18 -> runComposable<RemoveBankCardDialogUiModel>(p1, p2, p3) {
        }

        19 -> runComposable<RemoveBankIbanDialogUiModel>(p1, p2, p3) {
        }

        20 -> {
            p1 as BankIbanListScreenUiModel?
            p2 as Composer?
            p3 as Int
            Unit
        }

        // A column of title, gap and description. The title uses the primary colour and the
        // description is centred.
        21 -> runComposable<ColumnScope>(p1, p2, p3) {
            com.cytario.core.ui.ThemedCaptionText(
            text = stringResource(
            R.string.bot_edited_successfully_title
            ),
            color = Bit24Theme.currentColorSystem.primaryColor
            )
            // Separates the title and the description by the theme's text spacing.
            androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier.height(
            Bit24Theme.currentProDimensions.textSpacing
            )
            )
            // The description colour comes from the theme's background colour entry, not a text
            // colour entry.
            com.cytario.core.ui.ThemedStyledText(
            text = stringResource(R.string.bot_edited_successfully_description),
            color = Bit24Theme.currentColorSystem.backgroundColor,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )


        }

        // A loading indicator at the theme loading size, shown while its AnimatedVisibility is
        // visible.
        22 -> runComposable<AnimatedVisibilityScope>(p1, p2, p3) {
            com.cytario.core.ui.component.renderLoading(
            size = Bit24Theme.currentProDimensions.loadingSize,

            )


        }

        // An error message padded above and below by small spacing, coloured with the theme error
        // colour.
        23 -> runComposable<AnimatedVisibilityScope>(p1, p2, p3) {
            com.cytario.core.ui.ResourceText(
            androidx.compose.ui.Modifier.padding(
            vertical = Bit24Theme.currentProDimensions.smallSpacing
            ),
            R.string.minimum_selected_currency_error,
            Bit24Theme.currentTypography.bodyStyle,
            Bit24Theme.currentColorSystem.errorColor
            )


        }

        // The row starts with a deposit image followed by a caption, packed at the start with no
        // fill, so it is only as wide as its content.
        24 -> runComposable<BoxScope>(p1, p2, p3) {
            androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier,
            horizontalArrangement = Arrangement.Start,

            ){

            // Only the image source is passed, so its size comes from drawImage's defaults.
            com.cytario.core.ui.drawImage(
            source = R.drawable.currency_deposit,

            )

            // Horizontal padding keeps the caption a small spacing away from the image.
            com.cytario.core.ui.ResourceText(
            androidx.compose.ui.Modifier.padding(
            horizontal = Bit24Theme.currentProDimensions.smallSpacing
            ),
            R.string.deposit_crypto_currency,
            Bit24Theme.currentTypography.captionStyle,
            Bit24Theme.currentColorSystem.textSecondary
            )


            }


        }

        // Like case 23, but with padding only on top and a different error message.
        25 -> runComposable<AnimatedVisibilityScope>(p1, p2, p3) {
            com.cytario.core.ui.ResourceText(
            androidx.compose.ui.Modifier.padding(
            top = Bit24Theme.currentProDimensions.smallSpacing
            ),
            R.string.need_to_select_currency_error,
            Bit24Theme.currentTypography.bodyStyle,
            Bit24Theme.currentColorSystem.errorColor
            )


        }

        // background comes before padding in the chain, so the background colour fills the whole
        // divider bounds, including the padded area. The padding then insets the divider line by
        // the standard size on every side.
        26 -> runComposable<LazyItemScope>(p1, p2, p3) {
            androidx.compose.material3.Divider(
            modifier = androidx.compose.ui.Modifier.background(
            Bit24Theme.currentColorSystem.dividerBackground, shape =
            RectangleShape
            ).padding(
            all = Bit24Theme.currentProDimensions.standardSize
            ),
            color = Bit24Theme.currentColorSystem.dividerColor
            )


        }

        // Puts the add-currency button inside the box with its own defaults.
        27 -> runComposable<BoxScope>(p1, p2, p3) {
            AddCurrencyButton()


        }

        // The two padding calls stack: the standard size on the left and right, then the same size
        // again at the bottom only.
        28 -> runComposable<LazyItemScope>(p1, p2, p3) {
            com.cytario.core.ui.ResourceText(
            androidx.compose.ui.Modifier.fillMaxWidth(
            1f
            )
            .padding(
            horizontal = Bit24Theme.currentProDimensions.standardSize
            )
            .padding(
            bottom = Bit24Theme.currentProDimensions.standardSize
            ),
            R.string.bots_details_orders_top_bar,
            Bit24Theme.currentTypography.titleStyle

            )


        }

        else -> runComposable<LazyItemScope>(p1, p2, p3) {
            // Every index not matched above lands here, including negative ones. It shows a
            // full-width body-text message with horizontal padding and top padding set by the
            // bottom spacing value.
            com.cytario.core.ui.ResourceText(
            androidx.compose.ui.Modifier.fillMaxWidth(
            1f
            ).padding(
            horizontal = Bit24Theme.currentProDimensions.standardSize
            ).padding(top = Bit24Theme.currentProDimensions.bottomSpacing),
            R.string.bots_details_bot_is_clearing,
            Bit24Theme.currentTypography.bodyStyle,
            Bit24Theme.currentColorSystem.backgroundColor

            )


        }
    }

    // A compiled composable lambda takes the composer and the change flags as extra arguments;
    // this runs one with the ones handed to invoke.
    @Suppress("UNCHECKED_CAST")
    private fun <T> runComposable(receiver: Any?, composer: Any?, changed: Any?, content: @Composable (T) -> Unit) {
        (content as (T, Composer, Int) -> Unit)(receiver as T, composer as Composer, changed as Int)
    }
}
