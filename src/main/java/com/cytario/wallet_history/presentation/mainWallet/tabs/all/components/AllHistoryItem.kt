/*
 * Composable that draws one wallet history transaction. It shows a header with a clickable arrow
 * icon, the coin's symbol, name and logo, a status badge, then time, type and amount columns, and
 * ends with a divider. Theme colours, dimensions and typography are read once at the top and used
 * by every child. The only remembered state is the coin. Taps reach the caller only through
 * onItemClicked, and only the arrow icon is wired to it.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.NewBadge
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet_history.presentation.mainWallet.tabs.component.HistoryInfoItem
import ir.myter.bit24.R

/**
 * modifier is applied only to the outer Column; each child builds its own Modifier chain.
 */
@Composable
fun AllHistoryItem(
 modifier: Modifier=Modifier,
 item: TransactionOverallDetails,

 onItemClicked: () -> Unit
)
{
    // The coin is remembered with the item as key, so if this composable is reused for a different
    // item it shows that item's coin.
    val coin= remember(item) { item.coin }
    val colorScheme=Bit24Theme.currentColorSystem()
    // Every padding, spacing and icon size below comes from dim, so layout sizes are changed in
    // the theme dimensions, not here.
    val dim=currentProDimensions()
    val typo=currentTypography()

    // fillMaxWidth comes before the padding, so the content is inset by dim.horizontalPadding on
    // both sides of the full width.
    Column(
        modifier=modifier
            .fillMaxWidth()
            .padding(horizontal = dim.horizontalPadding)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This top spacer and the one before the divider set the vertical gap between consecutive
        // rows.
        Spacer(
            modifier = Modifier
                .height(dim.verticalSpacing)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                dim.smallSpacing
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
          // The arrow icon is the only element that calls onItemClicked. It has no content
          // description.
          ClickableItem(
              onClick = onItemClicked,
              content = {
                  Icon(
                      painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_arrow_collapse)),
                      contentDescription = null
                  )
              }
          )
            // weight(1f) gives this inner row all the width left after the icon. Alignment.End
            // inside spacedBy pushes the coin text and logo to its end edge.
            Row (
                modifier = Modifier
                    .weight(1f)
                ,
                horizontalArrangement = Arrangement.spacedBy(
                    dim.smallSpacing,
                    Alignment.End
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Forcing left-to-right direction keeps the symbol in parentheses before the name,
                // even in a right-to-left layout. A missing coin shows as "() ".
                plainText(
                    text = "(${coin?.symbol.orEmpty()}) ${coin?.name.orEmpty()}",
                    style = typo.body.copy(textDirection = TextDirection.Ltr)
                )
                // When the coin is missing, a null model is passed to the image component.
                Bit24ProAsyncImage(
                    modifier = Modifier
                        .size(dim.iconSize)
                        ,
                    model =coin?.logo
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(dim.smallSpacing)
        )
        // align(Alignment.End) puts the badge at the column's end edge. Its text colour and
        // background are both picked from the same transactionStatus.
        NewBadge(
            modifier = Modifier.align(Alignment.End),
            badgeType = BadgeType.Text(
                text = item.transactionStatusText.orPlaceholder("-"),
                textColor = when(item.transactionStatus){
                    // Successful and InProgress each get their own colours; any other status value
                    // falls to the neutral pair.
                    TransactionStatus.Successful -> colorScheme.successText
                    TransactionStatus.InProgress -> colorScheme.pendingText
                    else -> colorScheme.neutralContent
                },
                textStyle = typo.label,
                contentHorizontalPadding = PaddingValues(horizontal = dim.smallSpacing)
            ),
            backgroundColor = when(item.transactionStatus){
                // These branches mirror the text colours above, so each status keeps a matching
                // text and background pair.
                TransactionStatus.Successful -> colorScheme.successBackground
                TransactionStatus.InProgress -> colorScheme.pendingBackground
                else ->colorScheme.neutralBackground
            }
        )
        Spacer(
            modifier = Modifier
                .height(dim.mediumSpacing)
        )
        // Each column has weight 1f, so the three split the row into equal thirds whatever the
        // length of their text.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dim.smallSpacing),
            verticalAlignment = Alignment.Top
        ) {
            HistoryInfoItem(
                modifier = Modifier.Companion.weight(1f),
                title = stringResource(R.string.time),
                data = item.createdAt
            )
            HistoryInfoItem(
                modifier = Modifier.Companion.weight(1f),
                title = stringResource(R.string.transaction_type),
                data = item.transactionTypeText ?: "---"
            )
            // The sign depends only on ioType. With a value of 12.5, Incremental shows "+ 12.5"
            // and any other type shows "- 12.5", with a space after the sign.
            HistoryInfoItem(
                modifier = Modifier.Companion.weight(1f),
                title = stringResource(R.string.amount),
                data = "${if (item.ioType == IOType.Incremental) "+" else "-"} ${item.value}"
            )
        }
        // This matches the top spacer, so the divider sits as far below the content as the content
        // sits below the previous row's divider.
        Spacer(
            modifier = Modifier
                .height(dim.verticalSpacing)
        )
        // The divider closes each row, so consecutive items are separated without any divider
        // logic in the list.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = colorScheme.divider,
        )
    }
}
