/*
 * Packs one of five screen fragments into a single three-argument function object, so it can be
 * passed wherever a composable lambda with one scope parameter is expected. The primary
 * constructor stores an integer selector, four untyped argument slots and one boolean. The three
 * secondary constructors fill those slots in a fixed order for the margin-exam sheet, the ticket
 * row and the order dialog. When invoked, the object forwards scope, Composer and change flags to
 * a private composable lambda. That lambda switches on the selector, casts each slot to the type
 * its case expects and calls one private composable.
 */
package app.compose.content

import android.content.Context
import android.text.Spanned
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.cytario.bot.presentation.component.BotTextField
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ProNewIconButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatAsToman
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.sanitizeNumber
import ir.myter.bit24.R

/**
 * caseIndex selects what is drawn: 0 the order dialog buttons, 1 the exam sheet, 2 a ticket row, 3
 * a text field, and any other value the pricing row (for example 7). What the four slots and flag
 * mean depends entirely on caseIndex, so a slot given the wrong type fails with ClassCastException
 * only when the content composes, not at construction.
 */
@Suppress("FunctionName")
class ComposableContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val primaryArg: Any?,
    @JvmField val secondaryArg: Any?,
    @JvmField val tertiaryArg: Any?,
    @JvmField val quaternaryArg: Any?,
    @JvmField val flag: Boolean,
) : Function3<Any, Any, Any, Unit> {

    /**
     * Builds case 1 and stores context, onNotNow, onTakeExam and player in slots one to four in
     * that order, which is the order case 1 reads them back.
     */
    constructor(
        context: Context,
        player: ExoPlayer,
        flag: Boolean,
        onNotNow: () -> Unit,
        onTakeExam: () -> Unit,
    ) : this(1, context, onNotNow, onTakeExam, player, flag)

    /**
     * Builds case 2. The menu callback goes to slot two and the expansion state to slot three, the
     * reverse of the parameter order here, matching how case 2 unpacks them.
     */
    constructor(
        ticket: Ticket,
        flag: Boolean,
        isExpanded: MutableState<*>,
        onMenuClick: () -> Unit,
        message: Spanned,
    ) : this(2, ticket, onMenuClick, isExpanded, message, flag)

    /**
     * Builds case 0, with flag first in the parameter list. Side, onSubmit, onEdit and onCancel
     * fill slots one to four in order.
     */
    constructor(
        flag: Boolean,
        side: SpotTradeSide,
        onSubmit: () -> Unit,
        onEdit: () -> Unit,
        onCancel: () -> Unit,
    ) : this(0, side, onSubmit, onEdit, onCancel, flag)

    /**
     * The casts to generic types such as MutableState<Boolean> or function types are unchecked, so
     * a mismatch surfaces later when the value is read, written or called. Cases 3 and the default
     * case are reachable only through the primary constructor.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (Any) -> Unit = { scope ->
        when (caseIndex) {
            // The scope argument must be a ColumnScope here, so this content is only valid inside
            // a column-shaped container.
            0 -> BottomDialogContent(
                scope = scope as ColumnScope,
                side = primaryArg as SpotTradeSide,
                onSubmit = secondaryArg as () -> Unit,
                onEdit = tertiaryArg as () -> Unit,
                onCancel = quaternaryArg as () -> Unit,
                isBuyOrSell = flag,
            )

            // The player is read from the fourth slot, not the first, because the secondary
            // constructor put the context there.
            1 -> SheetContent(
                scope = scope as ColumnScope,
                context = primaryArg as Context,
                player = quaternaryArg as ExoPlayer,
                onNotNow = secondaryArg as () -> Unit,
                onTakeExam = tertiaryArg as () -> Unit,
                isDone = flag,
            )

            // Requires a BoxScope and a Spanned message. Any CharSequence that is not Spanned
            // fails the cast.
            2 -> TicketItemContent(
                scope = scope as BoxScope,
                ticket = primaryArg as Ticket,
                isExpanded = tertiaryArg as MutableState<Boolean>,
                onMenuClick = secondaryArg as () -> Unit,
                message = quaternaryArg as Spanned,
                isLoading = flag,
            )

            // Requires an AnimatedVisibilityScope, so this case can only be used as the content of
            // an animated visibility block.
            3 -> VerticalVisibilityContent(
                scope = scope as AnimatedVisibilityScope,
                title = primaryArg as String,
                onChange = secondaryArg as (String) -> Unit,
                subtitle = tertiaryArg as String,
                type = quaternaryArg as InfoType,
                isVisible = flag,
            )

            else -> PricingItemContent(
                scope = scope as BoxScope,
                pricing = primaryArg as CoinPricing,
                unit = secondaryArg as String,
                change = tertiaryArg as State<String?>,
                onFavoriteToggle = quaternaryArg as (Boolean) -> Unit,
                isLoading = flag,
            )
        }
    }

    /**
     * p1 is the scope handed to the content. If p2 is not a Composer or p3 not an Int, the casts
     * throw before anything is drawn.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // A composable lambda with one parameter receives the composer and change flags as extra arguments
        @Suppress("UNCHECKED_CAST")
        (content as (Any, Composer, Int) -> Unit).invoke(p1, p2 as Composer, p3 as Int)
    }

    /**
     * Draws two buttons side by side. The first takes all remaining width through weight(1f), and
     * the second keeps its medium size.
     */
    @Composable
    private fun BottomDialogContent(
        scope: ColumnScope,
        side: SpotTradeSide,
        onSubmit: () -> Unit,
        onEdit: () -> Unit,
        onCancel: () -> Unit,
        isBuyOrSell: Boolean,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With isBuyOrSell false, the submit label is the generic apply-changes text and side
            // is ignored. The inner when has no else branch, so it must cover every SpotTradeSide
            // value.
            val btnText = if (isBuyOrSell) {
                when (side) {
                    SpotTradeSide.BUY -> R.string.submit_buy_order
                    SpotTradeSide.SELL -> R.string.submit_sell_order
                }
            } else R.string.apply_changes

            ProNewButton(
                modifier = Modifier.weight(1f),
                buttonType = ButtonType.Outline(
                    Bit24Theme.currentColorSystem.surface,
                    Bit24Theme.currentColorSystem.outlineBorder
                ),
                text = btnText,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = onSubmit,
            )

            // Clicking runs onEdit and then onCancel, in that order, so onCancel sees whatever
            // state onEdit left.
            ProNewButton(
                modifier = Modifier,
                size = ButtonSize.Medium,
                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
                text = R.string.edit_sell_limit,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.onPrimary,
                onClick = { onEdit(); onCancel() },
            )
        }
    }

    /**
     * Lays out a video above a description. When isDone is false, it adds the mandatory-exam
     * prompt and two action buttons below.
     */
    @Composable
    private fun SheetContent(
        scope: ColumnScope,
        context: Context,
        player: ExoPlayer,
        onNotNow: () -> Unit,
        onTakeExam: () -> Unit,
        isDone: Boolean,
    ) {
        Spacer(Modifier.height(currentProDimensions.sectionSpacing))

        // The factory runs only when the view is created, so the player is attached once. This
        // call passes no update block, so a different player given on a later recomposition is not
        // applied to the existing PlayerView.
        AndroidView(
            factory = { PlayerView(context).apply { this.player = player } },
            modifier = Modifier
                .padding(horizontal = currentProDimensions.horizontalPadding)
                .fillMaxWidth()
                .heightIn(max = currentProDimensions.videoMaxHeight)
                .clip(RoundedCornerShape(currentProDimensions.cornerRadius)),
        )

        Spacer(Modifier.height(currentProDimensions.sectionSpacing))

        stringResourceText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            textRes = R.string.what_is_margin_desc,
            style = currentTypography.body,
        )

        Spacer(Modifier.height(currentProDimensions.horizontalPadding))

        // When isDone is true, the sheet ends after the description spacer, with no prompt and no
        // buttons.
        if (!isDone) {
            // Joins the three string pieces with single spaces and colours only the middle piece
            // with the primary text colour. The rest takes the secondary colour passed to
            // annotatedText.
            val examText = buildAnnotatedString {
                append(stringResource(R.string.taking_margin_exam_1))
                append(" ")
                withStyle(SpanStyle(color = Bit24Theme.currentColorSystem.textPrimary)) {
                    append(stringResource(R.string.is_mandatory))
                }
                append(" ")
                append(stringResource(R.string.taking_margin_exam_2))
            }

            annotatedText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.horizontalPadding),
                text = examText,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
            )

            Spacer(Modifier.height(currentProDimensions.cornerRadius))

            // Both buttons get weight(1f), so they split the row width equally after the spacing
            // between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Medium,
                    buttonType = ButtonType.Outline(
                        Bit24Theme.currentColorSystem.surface,
                        Bit24Theme.currentColorSystem.outlineBorder
                    ),
                    text = R.string.not_now,
                    textStyle = currentTypography.button,
                    textColor = Bit24Theme.currentColorSystem.textPrimary,
                    onClick = onNotNow
                )

                ProNewButton(
                    modifier = Modifier.weight(1f),
                    size = ButtonSize.Medium,
                    buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.accent),
                    text = R.string.take_exam,
                    textStyle = currentTypography.button,
                    textColor = Bit24Theme.currentColorSystem.onAccent,
                    onClick = onTakeExam,
                )
            }

            // This bottom spacer is inside the isDone check, so the completed sheet has no extra
            // bottom space.
            Spacer(Modifier.height(currentProDimensions.largeSize))
        }
    }

    /**
     * Renders one ticket as a header row, then a date and message row, then a divider. Only the
     * overflow menu writes to isExpanded, which the caller owns and must keep across
     * recompositions.
     */
    @Composable
    private fun TicketItemContent(
        scope: BoxScope,
        ticket: Ticket,
        isExpanded: MutableState<Boolean>,
        onMenuClick: () -> Unit,
        message: Spanned,
        isLoading: Boolean,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(currentProDimensions.itemSpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The menu button is hidden for closed tickets. The DropdownMenu is still
                    // composed and can only show if isExpanded is already true.
                    if (ticket.status != TicketStatus.TicketClosed) {
                        ProNewIconButton(
                            iconType = IconButtonType.Icon(),
                            iconRes = R.drawable.ic_dot_menu,
                            size = IconButtonSize.Custom(
                                currentProDimensions.largeSize,
                                currentProDimensions.iconSize,
                                currentProDimensions.largeSize
                            ),
                            curveType = CurveType.Normal,
                            backgroundColor = Color.Transparent,
                            iconColor = Bit24Theme.currentColorSystem.iconTint,
                            viewState = if (isLoading) ViewState.Loading else ViewState.Content,
                            loadingColor = Bit24Theme.currentColorSystem.iconTint,
                            onClick = { isExpanded.value = true }
                        )
                    }
                    // Tapping outside the menu sets isExpanded back to false. Clearing it is the
                    // only way the menu closes apart from choosing its item.
                    DropdownMenu(
                        expanded = isExpanded.value,
                        onDismissRequest = { isExpanded.value = false },
                        offset = DpOffset(currentProDimensions.itemSpacing, currentProDimensions.menuOffset),
                        shape = RoundedCornerShape(currentProDimensions.smallSize),
                        containerColor = Bit24Theme.currentColorSystem.surface,
                        border = BorderStroke(currentProDimensions.borderWidth, Bit24Theme.currentColorSystem.border),
                    ) {
                        // The item collapses the menu before calling onMenuClick, so the menu is
                        // already closing if the callback replaces the screen.
                        DropdownMenuItem(
                            text = {
                                stringResourceText(
                                    textRes = R.string.ticketClosed,
                                    style = currentTypography.caption,
                                )
                            },
                            onClick = {
                                isExpanded.value = false
                                onMenuClick()
                            },
                        )
                    }
                    Spacer(Modifier.width(currentProDimensions.smallSize))
                    // AllTickets is shown with the same label as TicketWaiting. This when has no
                    // else branch, so every TicketStatus value must appear here.
                    val ticketStatusRes = when (ticket.status) {
                        TicketStatus.TicketAnswered -> R.string.ticketAnswered
                        TicketStatus.TicketWaiting, TicketStatus.AllTickets -> R.string.ticketWaiting
                        TicketStatus.TicketClosed -> R.string.ticketClosed
                    }
                    // Closed tickets use tertiary text and answered ones their own colour. Waiting
                    // and AllTickets fall to the secondary colour through else.
                    stringResourceText(
                        textRes = ticketStatusRes,
                        style = currentTypography.caption,
                        color = when (ticket.status) {
                            TicketStatus.TicketClosed -> Bit24Theme.currentColorSystem.textTertiary
                            TicketStatus.TicketAnswered -> Bit24Theme.currentColorSystem.answeredText
                            else -> Bit24Theme.currentColorSystem.textSecondary
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(Modifier.width(currentProDimensions.tinySpacing))
                    // The icon follows the same grouping as the label: AllTickets uses the waiting
                    // drawable, and the tint below also falls through to the waiting colour.
                    val ticketDrawableRes = when (ticket.status) {
                        TicketStatus.TicketAnswered -> R.drawable.ticket_answered
                        TicketStatus.TicketWaiting, TicketStatus.AllTickets -> R.drawable.ticket_waiting
                        TicketStatus.TicketClosed -> R.drawable.ticket_closed_tick
                    }
                    renderImage(
                        modifier = Modifier
                            .size(currentProDimensions.horizontalPadding),
                        imageRes = ticketDrawableRes,
                        colorFilter = when (ticket.status) {
                            TicketStatus.TicketClosed -> ColorFilter.tint(Bit24Theme.currentColorSystem.closedIcon)
                            TicketStatus.TicketAnswered -> ColorFilter.tint(Bit24Theme.currentColorSystem.highlight)
                            else -> ColorFilter.tint(Bit24Theme.currentColorSystem.waitingIcon)
                        },
                    )
                }

                // The title is limited to one ellipsized line. For answered tickets it is followed
                // by a small filled circle in the primary colour.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    plainText(
                        text = orPlaceholder(ticket.title, "-"),
                        style = currentTypography.label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The dot appears only for TicketAnswered. Waiting, closed and AllTickets rows
                    // show the title alone.
                    if (ticket.status == TicketStatus.TicketAnswered) {
                        Spacer(Modifier.width(currentProDimensions.smallSize))
                        Box(
                            modifier = Modifier
                                .size(currentProDimensions.smallSize)
                                .clip(CircleShape)
                                .background(Bit24Theme.currentColorSystem.primary)
                        )
                    }
                }
            }

            Spacer(Modifier.height(currentProDimensions.tinySpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                plainText(
                    text = orPlaceholder(ticket.date, "-"),
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(currentProDimensions.textSpacing))
                // toString() drops the Spanned styling and trim() removes surrounding whitespace,
                // so "  Hello\n" is shown as "Hello". The text is right-aligned and cut to two
                // lines.
                plainText(
                    modifier = Modifier.fillMaxWidth(),
                    text = message.toString().trim(),
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    textAlign = TextAlign.Right,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }

            Spacer(Modifier.height(currentProDimensions.itemSpacing))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = Bit24Theme.currentColorSystem.divider,
            )
        }
    }

    /**
     * Wraps one text field with top padding and a spacer below. Edits are reported through
     * onChange, and the displayed value changes only when a new title arrives on recomposition.
     */
    @Composable
    private fun VerticalVisibilityContent(
        scope: AnimatedVisibilityScope,
        title: String,
        onChange: (String) -> Unit,
        subtitle: String,
        type: InfoType,
        isVisible: Boolean,
    ) {
        Column {
            BotTextField(
                modifier = Modifier.padding(top = currentProDimensions.fieldTopPadding),
                value = title,
                onValueChange = onChange,
                label = subtitle,
                showInfo = isVisible,
                infoType = type
            )
            Spacer(Modifier.height(currentProDimensions.mediumSpacing))
        }
    }

    /**
     * Shows price and change on the start side, name and symbol on the end side, then the coin
     * icon and a favourite toggle. The middle spacer with weight(1f) pushes the two groups apart.
     */
    @Composable
    private fun PricingItemContent(
        scope: BoxScope,
        pricing: CoinPricing,
        unit: String,
        change: State<String?>,
        onFavoriteToggle: (Boolean) -> Unit,
        isLoading: Boolean,
    ) {
        Row(
            modifier = Modifier
                .padding(top = currentProDimensions.mediumSpacing, bottom = currentProDimensions.sectionSpacing)
                .padding(horizontal = currentProDimensions.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                // The unit is appended after one space. The left-to-right text direction keeps
                // number and unit in that order even inside a right-to-left layout.
                plainText(
                    text = pricing.price.sanitizeNumber().formatAsToman() + " " + unit,
                    style = currentTypography.label.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.textPrimary,
                )

                // The comparison uses >= 0.0, so a change of "0" counts as positive and gets the
                // up text and positive colour. "-1.5" parses to -1.5, which selects the down text
                // and negative colour.
                val isPositive = ConversionUtil.parseDoubleSafe(change.value) >= 0.0
                val changeTextRes =
                    if (isPositive) R.string.priceChangeUp else R.string.priceChangeDown

                // The raw change string is inserted into the chosen format string, with a null
                // value replaced by an empty string.
                plainText(
                    text = stringResource(changeTextRes, change.value ?: ""),
                    style = currentTypography.label.copy(textDirection = TextDirection.Ltr),
                    color = if (isPositive) {
                        Bit24Theme.currentColorSystem.positive
                    } else {
                        Bit24Theme.currentColorSystem.negative
                    },
                )
            }

            Spacer(Modifier.weight(1f))

            // A null name or symbol is shown as an empty text rather than being skipped, so the
            // column keeps its two lines.
            Column(horizontalAlignment = Alignment.End) {
                plainText(
                    text = pricing.name ?: "",
                    style = currentTypography.label,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                )
                plainText(
                    text = pricing.symbol ?: "",
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                )
            }

            Spacer(Modifier.width(currentProDimensions.smallSize))
            Bit24ProAsyncImage(
                modifier = Modifier.size(currentProDimensions.coinIconSize),
                model = pricing.iconUrl,
                isCircular = true,
            )
            Spacer(Modifier.width(currentProDimensions.mediumSpacing))
            Box(
                modifier = Modifier.width(currentProDimensions.favoriteBoxWidth),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The click sends the opposite of the current isFavorite and does not change the
                // icon itself. The star flips only when a pricing with the new isFavorite value is
                // passed in. While isLoading is true, the button shows its loading state.
                ProNewIconButton(
                    iconType = IconButtonType.Icon(),
                    iconRes = if (pricing.isFavorite) R.drawable.ic_star_filled else R.drawable.ic_outline_star,
                    size = IconButtonSize.Custom(24.dp, 0.dp, 24.dp),
                    curveType = CurveType.Normal,
                    iconColor = Bit24Theme.currentColorSystem.highlight,
                    viewState = if (isLoading) ViewState.Loading else ViewState.Content,
                    loadingColor = Bit24Theme.currentColorSystem.iconTint,
                    onClick = { onFavoriteToggle(!pricing.isFavorite) }
                )
            }
        }
    }
}
