/*
 * Builds the sheet shown when the balance is too low for a trade: a fixed header with a close
 * button and title, then a scrollable body with a description and three option rows separated by
 * dividers. DepositOptionItem draws each row as a full-width clickable surface with a title and a
 * secondary subtitle, both given as string resource ids. Every row and the close button call back
 * into lambdas supplied by the caller, so all navigation and dismissal stay outside this code.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.spacing
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

/**
 * coinIconTitle and subTitle are Int string resource ids passed directly to Bit24ProText, not
 * display strings.
 */
@Composable
fun DepositOptionItem(
    modifier: Modifier = Modifier,
    coinIconTitle: Int,
    subTitle: Int,
    state: ViewState = ViewState.Content,
    onClick: () -> Unit,
    icon: @Composable () -> Unit = {}
) {
    // The clickable surface spans the full width with square corners, so stacked rows meet the
    // full-width dividers between them without gaps.
    Bit24ProClickableItem(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        onClick = onClick
    ) {
        // The horizontal padding sits inside the clickable surface, so the text is inset while the
        // touch area still covers the whole row width.
        Column(modifier = Modifier.padding(horizontal = spacing.horizontalPadding)) {
            Bit24ProText(
                modifier = Modifier,
                text = coinIconTitle,
                style = typography.mediumParagraph,
            )
            Bit24ProText(
                modifier = Modifier,
                text = subTitle,
                style = typography.regularDescription,
                color = Bit24Theme.colors.textSecondary
            )
        }
    }
}

@Composable
fun InsufficientBalanceSheet(
    modifier: Modifier = Modifier,
    state: ViewState = ViewState.Content,
    onDepositCryptoClicked: () -> Unit,
    onDepositTomanClicked: () -> Unit,
    onBuyCryptoClicked: () -> Unit,
    onDismissSheet: () -> Unit
) {


    Column(modifier = Modifier.fillMaxWidth()) {

        // The header lies outside the scrolling column below, so the close button stays reachable
        // however long the body grows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.horizontalPadding)
                .padding(
                    top = spacing.headerTopPadding,
                    bottom = spacing.d12
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProNewIconButton(
                type = IconButtonType.Icon(),
                icon = R.drawable.close_icon_new,
                size = IconButtonSize.Small,
                curveType = CurveType.Full,
                contentColor = Bit24Theme.colors.iconSecondary,
                onClick = onDismissSheet
            )
            // weight(1f) gives the title all the width left after the small close button.
            Bit24ProText(
                modifier = Modifier.weight(1f),
                text = R.string.yourBalanceIsNotSufficient,
                style = typography.mediumParagraph,
            )
        }
        // Only this body scrolls, so on short screens the description and options scroll beneath
        // the fixed header.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Bit24ProText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing.horizontalPadding),
                text = R.string.proInsufficientBalanceDesc,
                style = typography.regularDescription,
                color = Bit24Theme.colors.textSecondary
            )
            Spacer(modifier = Modifier.size(spacing.d12))


            DepositOptionItem(
                coinIconTitle = R.string.depositCrypto,
                subTitle = R.string.depositCryptoInsufficientBalanceDesc,
                onClick = onDepositCryptoClicked
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = spacing.dividerThickness,
                color = Bit24Theme.colors.ProBorder
            )

            DepositOptionItem(
                coinIconTitle = R.string.depositToman,
                subTitle = R.string.depositTomanInsufficientBalanceDesc,
                onClick = onDepositTomanClicked
            )


            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = spacing.dividerThickness,
                color = Bit24Theme.colors.ProBorder
            )


            // Of the three option rows, only this third one receives the sheet's state argument;
            // the other two keep the default Content.
            DepositOptionItem(
                coinIconTitle = R.string.directlyBuyCrypto,
                subTitle = R.string.directlyBuyCryptoInsufficientBalanceDesc,
                onClick = onBuyCryptoClicked, state = state
            )


            // This trailing spacer leaves a small gap between the last option and the sheet's
            // bottom edge.
            Spacer(modifier = Modifier.size(spacing.d6))


        }
    }

}
