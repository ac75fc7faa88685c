/*
 * Renders one of seventeen fixed pieces of Compose UI, chosen by an index captured at
 * construction, with an optional string filling the variable part of most of them. The class is
 * itself a composable function of one argument, so an instance can be passed wherever a composable
 * slot of type (Any) -> Unit is expected. The argument is ignored, and only the two constructor
 * values decide what is drawn. Each invoke runs a when over index: 0 through 16 select dialog
 * bodies, list rows, a banner and label-amount columns, and every other value, negatives included,
 * falls through to a row with a copy icon and the text. Several branches emit sibling composables
 * with no wrapping layout, so how they stack depends on the layout the caller invokes them in.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle

import com.cytario.bot.presentation.create.view.LabelAmountColumn
import com.cytario.bot.presentation.home.view.AlignedText
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.ThemedCaptionText
import com.cytario.core.ui.ThemedStyledText
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.truncateDecimals
import ir.myter.bit24.R

// Shared content of several dialogs, clickable items, list items and banners, picked by index.
class ComposeContentLambda(
    private val text: String?,
    private val index: Int
) : @Composable (Any) -> Unit {

    /**
     * This runs when the instance is called as a composable. No branch reads scope, so one
     * instance draws the same thing whatever scope object the slot hands it.
     */
    @Composable
    override fun invoke(scope: Any) {
        // Index is the only selector and is not validated, so an unknown value is not an error and
        // simply renders the else branch.
        when (index){
            // Deactivation dialog body: a title, a subtitle and a description that takes the text
            // as its format argument. The three are siblings with no container here, so they stack
            // vertically only when invoked inside a Column-like parent.
            0 -> {
                ThemedCaptionText(
                    text = stringResource(R.string.deactivate_bot_title),
                    color = Bit24Theme.currentColorSystem.textPrimary,
                )
                // The same dialogSpacing separates the three texts here and in branch 3, so both
                // deactivation dialogs share one vertical rhythm.
                Spacer(modifier = Modifier.height(currentProDimensions.dialogSpacing))
                AlignedText(
                    text = stringResource(R.string.deactivate_smart_rebalance_bot_subtitle),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(currentProDimensions.dialogSpacing))
                // toString turns the nullable text into the non-null value that the format
                // argument of stringResource requires.
                ThemedStyledText(
                    text = stringResource(R.string.deactivate_smart_rebalance_bot_description, text.toString()),
                    textAlign = TextAlign.Center
                )
            }
            // Row with a leading arrow-down icon and then the text with "X" appended. fillMaxWidth
            // gives the weighted text a known width to fill after the icon.
            1->{
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = currentProDimensions.itemPadding, vertical = currentProDimensions.rowVerticalPadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bit24ProIcon(
                        modifier = Modifier.size(currentProDimensions.iconSize),
                        drawable = R.drawable.ic_arrow_down
                    )
                    // weight(1f) comes from the enclosing Row's scope. Because the Row uses
                    // Arrangement.Start with no spacing, this horizontal padding is what creates
                    // the gap after the icon.
                    plainText(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = currentProDimensions.contentSpacing),
                        text = text + "X",
                        style = currentTypography.label,
                    )
                }
            }
            // Unsuccessful-order message: a fixed title, then the text as secondary body. Both
            // fill the width, so TextAlign.Center centers them across the whole width and not just
            // within their own measured width.
            2->{
                stringResourceText(
                    id = R.string.unsuccessfull_order,
                    modifier = Modifier.fillMaxWidth(1f),
                    style = currentTypography.title,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentSpacing))
                plainText(
                    text = text,
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    modifier = Modifier.fillMaxWidth(1f),
                    textAlign = TextAlign.Center
                )
            }
            // Same three-part layout as branch 0, but the text is the subtitle's format argument
            // here, and the description takes none.
            3->{
                ThemedCaptionText(
                        text =  stringResource(R.string.deactivate_bot_title),
                        color = Bit24Theme.currentColorSystem.textPrimary,
                    )
                Spacer(modifier = Modifier.height(currentProDimensions.dialogSpacing))
                    AlignedText(
                        text = stringResource(R.string.deactivate_bot_subtitle, text.toString()),
                        textAlign = TextAlign.Center
                    )
                Spacer(modifier = Modifier.height(currentProDimensions.dialogSpacing))
                ThemedStyledText(
                    text = stringResource(R.string.deactivate_bot_description),
                    textAlign = TextAlign.Center
                )

            }
            // StyledText receives the text as HTML markup, not as plain text, and draws it in
            // label style and secondary color.
            4->{
                StyledText(
                    htmlText = text,
                    style = currentTypography.label,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                )
            }
            // Gift card limit notice: a title, a fixed description, then a label and a
            // remaining-time value taken from text.
            5->{
                stringResourceText(
                    id = R.string.gift_card_limit_after_password_change,
                    modifier = Modifier.fillMaxWidth(1f),
                    style = currentTypography.title,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentSpacing))
                plainText(
                    text = stringResource(R.string.gift_card_limit_after_password_change_desc),

                        style = currentTypography.body,
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        textAlign = TextAlign.Center,
                    )

                // sectionSpacing is used here in place of contentSpacing, setting the time block
                // further apart from the explanation above it.
                Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
                stringResourceText(
                    id = R.string.left_time_to_activate,
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    textAlign = TextAlign.Center,
                )
                // No Spacer comes before this value, so it sits directly under its label. Emphasis
                // style in the accent color makes it stand out.
                plainText(
                    text =  text,
                        style = currentTypography.emphasis,
                        color = Bit24Theme.currentColorSystem.textAccent,
                        textAlign = TextAlign.Center,
                    )
            }
            // Compact inline row: the text with "X" appended, followed by a thin vertical divider.
            // The row sets no width modifier.
            6->{
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                        // Copying the label style with TextDirection.Ltr forces left-to-right
                        // layout for this text whatever the surrounding layout direction is. This
                        // keeps the appended character at the right end in right-to-left screens.
                        val style =
                            currentTypography.label.copy(textDirection = TextDirection.Ltr)
                        plainText(
                            text = text + "X",
                            color = Bit24Theme.currentColorSystem.textSecondary,
                            style = style,
                        )
                    // The divider's height is compactSpacing, so it is a short separator and not
                    // the full row height.
                    VerticalDivider(
                        thickness = currentProDimensions.dividerThickness,
                        color = Bit24Theme.currentColorSystem.divider,
                        modifier = Modifier.height(currentProDimensions.compactSpacing),
                    )
                }
            }
            // "All coins" filter item. The tick appears only when text is null, meaning no
            // specific coin is chosen, and the label is always drawn.
            7->{
                Row(
                    Modifier.fillMaxWidth(1f).padding(horizontal = currentProDimensions.listItemPadding),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.contentSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No selected coin means "all coins" is the active choice
                    if(text==null){
                        // The tick uses listItemPadding as its size, so changing that padding also
                        // resizes this icon, here and in branch 10.
                        Bit24ProIcon(
                            drawable = R.drawable.tick_checker,
                            modifier = Modifier.size(currentProDimensions.listItemPadding),
                            color = Bit24Theme.currentColorSystem.iconTint
                        )
                    }

                    // fillMaxWidth on the label makes it take the rest of the row after the
                    // optional tick and the spacedBy gap.
                    ResourceText(
                        id = R.string.allCoins,
                        style = currentTypography.listItem,
                        color = Bit24Theme.currentColorSystem.textPrimary,
                        modifier = Modifier.fillMaxWidth(1f).padding(all = currentProDimensions.itemPadding),
                    )
                }
            }
            // Address-book field row: a secondary-tinted icon, then the text beside it.
            8 -> {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = currentProDimensions.itemPadding, vertical = currentProDimensions.fieldVerticalPadding),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.contentSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bit24ProIcon(
                        modifier = Modifier.size(currentProDimensions.iconSize),
                        drawable = R.drawable.address_book,
                        color = Bit24Theme.currentColorSystem.iconSecondary
                    )
                    // The elvis operator turns a null text into an empty string, so this branch
                    // never passes null on. verticalScroll lets the text scroll when it is taller
                    // than the space it gets, and rememberScrollState keeps the position across
                    // recompositions.
                    plainText(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                        text = text ?: "",
                        style = currentTypography.fieldText,
                    )
                }
            }
            // HTML text again, as in branch 4, but in field style and primary color, with padding
            // on both axes.
            9-> StyledText(
                    htmlText = text,
                    style = currentTypography.fieldText,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                    modifier = Modifier.padding(
                        horizontal = currentProDimensions.listItemPadding,
                            vertical = currentProDimensions.textVerticalPadding
                    ),
                )
            // Identical to branch 7 except that stringResourceText draws the label in place of
            // ResourceText. Keep the two in step when changing either one.
            10->{
                Row(
                    Modifier.fillMaxWidth(1f).padding(horizontal = currentProDimensions.listItemPadding),
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.contentSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No selected coin means "all coins" is the active choice
                    if(text==null){
                        Bit24ProIcon(
                            drawable = R.drawable.tick_checker,
                            modifier = Modifier.size(currentProDimensions.listItemPadding),
                            color = Bit24Theme.currentColorSystem.iconTint
                        )
                    }
                    stringResourceText(
                        id = R.string.allCoins,
                        style = currentTypography.listItem,
                        color = Bit24Theme.currentColorSystem.textPrimary,
                        modifier = Modifier.fillMaxWidth(1f).padding(all = currentProDimensions.itemPadding),
                    )
                }
            }
            // Centered copy row: spacedBy with CenterHorizontally packs the icon and text together
            // in the middle of the full width, compactSpacing apart.
            11-> Row(
                Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    currentProDimensions.compactSpacing,
                    alignment = Alignment.CenterHorizontally
                )
            ) {
                // The copy drawable is tinted through a ColorFilter on renderImage here, while the
                // else branch draws the same drawable with Icon and a tint.
                renderImage(
                    image = R.drawable.ic_copy,
                    colorFilter = ColorFilter.tint(Bit24Theme.currentColorSystem.iconMuted)
                )

                plainText(
                    text = text,
                    style = currentTypography.emphasis
                )
            }
            // Deposit warning: a fixed title in the warning color, then the text as centered
            // banner copy.
            12->{
                plainText(
                    text = stringResource(R.string.crypto_deposit_warning_title),
                    style = currentTypography.title,
                    color = Bit24Theme.currentColorSystem.warning
                )
                // cardPadding doubles here as the vertical gap between the warning title and its
                // message.
                Spacer(modifier = Modifier.height(currentProDimensions.cardPadding))
                plainText(
                    text =  text,
                    style = currentTypography.banner,
                    color =Bit24Theme.currentColorSystem.textPrimary,
                    textAlign = TextAlign.Center,
                )
            }
            // Branches 13 and 14 differ only in the label resource. The amount is text passed
            // through truncateDecimals, which is called on the nullable value directly.
            13 -> {
                LabelAmountColumn(
                    label = stringResource(R.string.min_amount_in_24_h),
                    value = text.truncateDecimals()
                )
            }
            14 -> {
                LabelAmountColumn(
                    label = stringResource(R.string.max_amount_in_24_h),
                    value = text.truncateDecimals()
                )
            }
            // Authorization prompt, following branch 2's pattern: a fixed centered title,
            // contentSpacing, then the text as secondary body.
            15->{
                stringResourceText(
                    id = R.string.complete_authorization,
                    modifier = Modifier.fillMaxWidth(1f),
                    style = currentTypography.title,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(currentProDimensions.contentSpacing))
                plainText(
                    text = text,
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }
            // Bonus banner: an image at the start, a fixed cardPadding gap, then a Column that
            // takes the remaining width. Because that Column is weighted, no free space is left
            // for SpaceBetween to distribute.
            16->{
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            horizontal = currentProDimensions.cardPadding,
                            vertical = currentProDimensions.itemPadding,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    drawImage(
                        image = R.drawable.bonus_box,
                        modifier = Modifier.size(currentProDimensions.bannerImageSize)
                    )
                    Spacer(modifier = Modifier.width(currentProDimensions.cardPadding))
                    // The Column's weight(1f) comes from the Row's scope. Its children are
                    // centered horizontally within the width left after the image and spacer.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        annotatedText(
                            text = buildAnnotatedString {
                                // Both spans use the banner font size, weight and family and
                                // differ only in color. The text value in accent and the fixed
                                // bonus phrase in primary therefore read as one line in two
                                // colors.
                                withStyle(
                                    style = SpanStyle(
                                        color = Bit24Theme.currentColorSystem.textAccent,
                                        fontSize = currentTypography.banner.fontSize,
                                        fontWeight = currentTypography.banner.fontWeight,
                                        fontFamily = currentTypography.banner.fontFamily
                                    )
                                ) {
                                    // text must be non-null in this branch, because !! throws a
                                    // NullPointerException otherwise, whereas branch 8 falls back
                                    // to an empty string.
                                    append(text!!)
                                }
                                // This space separates the value from the fixed phrase and lies
                                // outside both styled spans.
                                append(" ")
                                withStyle(
                                    style = SpanStyle(
                                        color = Bit24Theme.currentColorSystem.textPrimary,
                                        fontSize = currentTypography.banner.fontSize,
                                        fontWeight = currentTypography.banner.fontWeight,
                                        fontFamily = currentTypography.banner.fontFamily
                                    )
                                ) {
                                    append(stringResource(id = R.string.tradeBonus_))
                                }
                            }
                        )
                        // The description forces right-to-left direction on the label style, the
                        // opposite of the Ltr override in branch 6.
                        plainText(
                            text = stringResource(R.string.loginBonusBannerDescription),
                            color = Bit24Theme.currentColorSystem.textPrimary,
                            style = currentTypography.label.copy(textDirection = TextDirection.Rtl),
                        )
                    }
                }
            }
            else -> Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fallback for every index not matched above: a copy icon with a content
                // description for accessibility, tinted with iconTint, then the text in body
                // style.
                Icon(
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = stringResource(id = R.string.copy),
                    modifier = Modifier.size(currentProDimensions.iconSize),
                    tint = Bit24Theme.currentColorSystem.iconTint
                )
                // iconTextSpacing sets the gap between icon and text, since the Row uses
                // Arrangement.Start with no spacing of its own.
                Spacer(modifier = Modifier.width(currentProDimensions.iconTextSpacing))
                plainText(
                    text = text,
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                )
            }
        }
    }
}
