/*
 * Shows one prize in a dialog with two layouts chosen by isAnyActivePrizeExists. When it is true,
 * the dialog has a "reward" title with a close icon, the prize name and a medium
 * continue-with-current button carrying the prize icon. When it is false, the title is empty and
 * the dialog shows the prize title and an XLarge how-to-become-eligible button. In both layouts,
 * the one button calls onButtonClicked and takes its spinner from buttonViewState. The thumbnail,
 * an optional pre-sale stock ring, the description and an HTML link follow; link taps are
 * forwarded as strings to onLinkClicked. A system dismiss calls onDismissDialog in the
 * active-prize layout and onDialogDismissed otherwise, while the title bar's back action always
 * calls onDismissDialog.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.BottomEnd
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.CircularProgressBar
import com.cytario.core.ui.component.ContainerWithTitleBar
import com.cytario.core.ui.component.MobileLayout
import com.cytario.core.ui.component.ProButton
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.TextWithLink
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.background01
import com.cytario.core.ui.theme.background03
import com.cytario.core.ui.theme.iconSecondary
import com.cytario.core.ui.theme.textPrimary
import com.cytario.core.ui.theme.textSecondary
import com.cytario.core.ui.theme.textTertiary
import com.cytario.services.club.domain.club.entities.Prize

import ir.myter.bit24.R

/**
 * The same modifier is applied to MobileLayout, the title bar container and the two main Text
 * elements, so any padding it carries is added at each of them.
 */
@Composable
fun PrizeDetailsDialog(
    modifier: Modifier = Modifier,
    prize: Prize,
    buttonViewState: ViewState,
    isAnyActivePrizeExists: Boolean,
    onButtonClicked: () -> Unit,
    onLinkClicked: (String) -> Unit,
    onDialogDismissed: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    Dialog(
        onDismissRequest = {
            if (isAnyActivePrizeExists) {
                onDismissDialog.invoke()
            } else {
                onDialogDismissed.invoke()
            }
        },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        // The layout gets an empty title and an empty top bar, caps content width at 500dp and
        // fills its buttons slot with exactly one button, chosen by mode.
        MobileLayout(
            modifier = modifier.wrapContentSize(),
            title = "",
            maxContentWidth = 500.dp,
            paddingHorizontal = 0.dp,
            topAppBar = {},
            buttons = {
                if (isAnyActivePrizeExists) {
                    ProNewButton(modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.continueWithCurrent),
                        size = ButtonSize.Medium,
                        colors = Bit24Theme.colors.purpleFillBtnColors,
                        iconRight = prize.activityName?.let { painterResource(it.getPrizeIcon()) },
                        shape = CurveType.Full.shape,
                        paddingHorizontal = Bit24Theme.dimensions.xxxLarge,
                        loading = buttonViewState.isLoading(),
                        onClick = onButtonClicked,
                    )
                } else {
                    // In the eligibility layout, the button uses a fixed right-arrow icon and zero
                    // horizontal padding, unlike the active-prize button.
                    ProButton(modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.howToBecomeEligible),
                        size = ButtonSize.XLarge,
                        colors = Bit24Theme.colors.purpleFillBtnColors,
                        iconRight = painterResource(R.drawable.right_arrow),
                        paddingHorizontal = 0.dp,
                        loading = buttonViewState.isLoading(),
                        onClick = onButtonClicked,
                    )
                }
            },
            content = {
                ContainerWithTitleBar(
                    modifier = modifier,
                    title = if (isAnyActivePrizeExists) stringResource(id = R.string.reward) else "",
                    onBackClick = onDismissDialog,
                    isCloseIcon = isAnyActivePrizeExists,
                    backgroundColor = MaterialTheme.colorScheme.background01,
                    titleColor = MaterialTheme.colorScheme.textPrimary,
                    logoColor = MaterialTheme.colorScheme.iconSecondary,
                ) {
                    // The column stacks the image panel, the title or name, the description, the
                    // link and a bottom spacer, in that order.
                    Column(Modifier.fillMaxWidth()) {
                        // Padding comes before background, so the panel colour is drawn inside the
                        // 18dp side insets and the large top inset.
                        Box(
                            modifier = Modifier
                                .padding(
                                    top = Bit24Theme.dimensions.large,
                                    start = 18.dp,
                                    end = 18.dp
                                )
                                .run {
                                    // In the active-prize layout, the panel wraps the image.
                                    // Otherwise it fills the width, so the coloured panel spans
                                    // the dialog.
                                    if (isAnyActivePrizeExists) this
                                    else fillMaxWidth()
                                }
                                .background(MaterialTheme.colorScheme.background03, Bit24Theme.shapes.large),
                            contentAlignment = Center
                        ) {
                            // When showTournamentPrize is true, the image data is the ticket's
                            // thumbnail URL, which is null if ticket is null; otherwise it is the
                            // prize's own thumbnail URL. Height is capped at 280dp and the image
                            // scales to fill that height. BiasAlignment(0f, -0.11f) centres it
                            // horizontally and shifts it slightly above the vertical centre.
                            AsyncImage(
                                modifier = Modifier
                                    .padding(Bit24Theme.dimensions.xxLarge)
                                    .padding(top = Bit24Theme.dimensions.large)
                                    .heightIn(max = 280.dp),
                                model = ImageRequest.Builder(LocalContext.current).data(if(prize.showTournamentPrize) { prize.ticket?.getThumbnailUrl() } else { prize.getThumbnailUrl() })
                                    .crossfade(true).build(),
                                alignment = BiasAlignment(0f, -0.11f),
                                contentDescription = stringResource(R.string.contentDescriptionThumbnail),
                                placeholder = painterResource(R.drawable.ticket_placeholder),
                                contentScale = ContentScale.FillHeight
                            )

                            // The progress ring is drawn only for pre-sale prizes that have
                            // stockCount, soldCount and stock.
                            if (prize.isPreSale && prize.stockCount != null && prize.soldCount != null && prize.stock != null) {
                                // The ring is pinned to the bottom-end corner of the image panel,
                                // overlapping the thumbnail.
                                Box(
                                    modifier = Modifier
                                        .padding(Bit24Theme.dimensions.mediumLarge)
                                        .align(BottomEnd)
                                ) {
                                    // Sold count as a percentage of stock, in doubles: 30 sold of
                                    // 120 gives 25.0. With stock 0, the result is Infinity when
                                    // some are sold and NaN when none are, and both fall through
                                    // to the else branch below.
                                    val percentValue = (100 * (
                                        prize.soldCount!!
                                            .toDouble() /
                                            prize.stock!!
                                                .toDouble()
                                        ))

                                    // The ring stays empty unless loadPercentPreSaleValue is true.
                                    // Below 1 % it shows a minimum sliver of 0.01, from 1 % up to
                                    // 100 % it shows percent/100, and anything else shows a full
                                    // ring. For example, 25.0 gives 0.25, 0.4 gives 0.01, and
                                    // 150.0 or NaN gives 1.
                                    val indicatorValue = if (prize.loadPercentPreSaleValue) {
                                        when {
                                            percentValue < 1 -> 0.01f
                                            percentValue < 100 -> percentValue.toFloat() / 100f
                                            else -> 1f
                                        }
                                    } else 0f

                                    // The caption shows loadSoldCountPreSaleContent followed by a
                                    // space when that value is non-null, and soldCount otherwise,
                                    // then the "of" string and stockCount. For example, soldCount
                                    // 30 and stockCount 120 read as "30 <of> 120".
                                    // loadSoldCountTitleVisibility switches the colour between
                                    // secondary and tertiary.
                                    Text(
                                        modifier = Modifier
                                            .padding(vertical = 2.dp, horizontal = Bit24Theme.dimensions.xSmall)
                                            .align(BottomCenter),
                                        text = "${if (prize.loadSoldCountPreSaleContent != null) "${prize.loadSoldCountPreSaleContent} " else prize.soldCount} ${stringResource(R.string.of)} ${prize.stockCount}",
                                        style = Bit24Theme.typography.tinyDemiBold,
                                        color = if (prize.loadSoldCountTitleVisibility) MaterialTheme.colorScheme.textSecondary else MaterialTheme.colorScheme.textTertiary
                                    )

                                    // The ring is declared after the caption, so it is drawn on
                                    // top of it. At 72dp it is the larger child and sets the size
                                    // of the Box the caption is bottom-centred in.
                                    CircularProgressBar(
                                        modifier = Modifier.size(72.dp),
                                        thickness = 6.dp,
                                        brush = Bit24Theme.colors.purpleFillBtnColors.backgroundBrush,
                                        progress = indicatorValue,
                                        bgColor = MaterialTheme.colorScheme.background01
                                    )
                                }
                            }
                        }

                        // The active-prize layout shows name in bodyStrongMedium; the other layout
                        // shows title in the heading style. A null value becomes an empty string,
                        // and the top padding is added on top of the vertical large padding.
                        Text(
                            modifier = modifier
                                .padding(
                                    vertical = Bit24Theme.dimensions.large,
                                    horizontal = Bit24Theme.dimensions.xxxLarge
                                )
                                .padding(top = if (isAnyActivePrizeExists) Bit24Theme.dimensions.large else Bit24Theme.dimensions.medium),
                            text = if (isAnyActivePrizeExists) prize.name.orEmpty() else prize.title.orEmpty(),
                            style = if (isAnyActivePrizeExists) Bit24Theme.typography.bodyStrongMedium else Bit24Theme.typography.heading,
                            color = MaterialTheme.colorScheme.textPrimary,
                            textAlign = TextAlign.Center,
                        )
                        // The description text is the same in both layouts; only padding and style
                        // differ. The active-prize layout uses large padding on all sides plus a
                        // top padding of medium. The other layout uses horizontal large padding
                        // plus a top padding of large, with no bottom padding.
                        Text(
                            modifier = modifier
                                .run {
                                    if (isAnyActivePrizeExists) padding(Bit24Theme.dimensions.large)
                                    else padding(horizontal = Bit24Theme.dimensions.large)
                                }
                                .padding(top = if (isAnyActivePrizeExists) Bit24Theme.dimensions.medium else Bit24Theme.dimensions.large),
                            text = if (isAnyActivePrizeExists) prize.description.orEmpty() else prize.description.orEmpty(),
                            style = if (isAnyActivePrizeExists) Bit24Theme.typography.bodyRegularMedium else Bit24Theme.typography.bodyRegularLarge,
                            color = MaterialTheme.colorScheme.textSecondary,
                            textAlign = TextAlign.Center,
                        )
                        // prize.link is passed as HTML text, and each link tap hands its string to
                        // onLinkClicked without closing the dialog.
                        TextWithLink(
                            modifier = Modifier
                                .padding(horizontal = Bit24Theme.dimensions.xxxLarge)
                                .padding(top = Bit24Theme.dimensions.large),
                            htmlText = prize.link,
                            onLinkClicked = { onLinkClicked.invoke(it) }
                        )
                        // The spacer keeps a gap of large between the last content and the bottom
                        // of the container.
                        Spacer(modifier = Modifier.height(Bit24Theme.dimensions.large))
                    }
                }
            },
            isTablet = false,
        )
    }
}
