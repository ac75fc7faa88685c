/*
 * Renders one of a fixed set of small Compose UI pieces, chosen by an integer index, so a caller
 * can hold a plain object and later call it as a composable. The index is set at construction and
 * read only inside invoke. There, a when expression maps it to text, dividers, spacers,
 * empty-state views, loading indicators or larger screens. Every styled value comes from the
 * current theme's dimensions, typography and color system, so the output follows whatever theme is
 * in composition when invoke runs. Any index outside 0 through 28, including a negative one, falls
 * through to the anti-phishing screen.
 */
package com.cytario.margin.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.renderLoading
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletContent
import com.cytario.pages.presentation.home.component.AssetDivider
import com.cytario.pages.presentation.home.component.HomePriceListHeader
import com.cytario.security.presentation.components.AddressBookItemShimmer
import com.cytario.security.presentation.components.ObligateGoogleTwoFaMessageBox
import com.cytario.security.presentation.pages.antiPhishing.antiPhishingScreen

import ir.myter.bit24.R

/**
 * contentIndex is public and immutable, so one instance always renders the same branch; for
 * example, MarginContentLambda(3) always yields the divider whose height and background come from
 * the theme.
 */
class MarginContentLambda(val contentIndex: Int) {

    // The first argument is not used.
    constructor(unused: Int, contentIndex: Int) : this(contentIndex)

    /**
     * Because invoke is an operator marked Composable, an instance can be called like a function,
     * as instance(), but only from inside another composable.
     */
    @Composable
    operator fun invoke() {
        when (contentIndex) {
            0 -> StyledText(text = stringResource(R.string.margin_trade_bonus_info_text), style = currentTypography.tooltipBody, color = Bit24Theme.currentColorSystem.primaryText)
            // Branches 1, 7, 9, 10 and 22 emit nothing, so calling invoke for those indexes adds
            // no UI at all.
            1 -> {}
            2 -> Spacer(modifier = Modifier.height(currentProDimensions.spacerHeight))
            // Height and background are set through the modifier here, while later divider
            // branches pass thickness and color as parameters instead.
            3 -> HorizontalDivider(modifier = Modifier.height(currentProDimensions.dividerHeight).background(Bit24Theme.currentColorSystem.divider))
            4 -> InvestmentWalletContent()
            5 -> HorizontalDivider(Modifier.fillMaxWidth(), color = Bit24Theme.currentColorSystem.secondaryDivider)
            6 -> HorizontalDivider(Modifier.fillMaxWidth(), thickness = currentProDimensions.dividerThickness, color = Bit24Theme.currentColorSystem.tertiaryDivider)
            7 -> {}
            8 -> StyledText(text = stringResource(R.string.margin_active_loans_tooltip_description), style = currentTypography.tooltipBody, color = Bit24Theme.currentColorSystem.primaryText)
            9 -> {}
            10 -> {}
            11 -> HorizontalDivider(modifier = Modifier.padding(start = currentProDimensions.horizontalPadding, end = currentProDimensions.sectionPadding), thickness = currentProDimensions.listDividerThickness, color = Bit24Theme.currentColorSystem.secondaryDivider)
            // Identical to branch 11, so indexes 11 and 12 produce the same padded list divider.
            12 -> HorizontalDivider(modifier = Modifier.padding(start = currentProDimensions.horizontalPadding, end = currentProDimensions.sectionPadding), thickness = currentProDimensions.listDividerThickness, color = Bit24Theme.currentColorSystem.secondaryDivider)
            13 -> AssetDivider()
            14 -> HomePriceListHeader()
            15 -> HorizontalDivider(modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding), thickness = currentProDimensions.listDividerThickness, color = Bit24Theme.currentColorSystem.secondaryDivider)
            // The box fills the width and adds vertical section padding around the empty view that
            // shows the no-announcement label.
            16 -> Box(modifier = Modifier.fillMaxWidth().padding(vertical = currentProDimensions.sectionPadding), contentAlignment = Alignment.Companion.f) {
                Bit24ProEmptyView(icon = R.drawable.ic_empty_paper, verticalSpacing = currentProDimensions.sectionPadding, label = R.string.noAnyAnnouncement)
            }
            17 -> HorizontalDivider(Modifier.fillMaxWidth(), color = Bit24Theme.currentColorSystem.divider)
            18 -> HorizontalDivider(modifier = Modifier.padding(start = currentProDimensions.horizontalPadding, end = currentProDimensions.contentPadding), color = Bit24Theme.currentColorSystem.divider)
            // This empty view takes its own padding, label text style, label color and centered
            // text alignment, none of which branch 16 passes.
            19 -> Bit24ProEmptyView(modifier = Modifier.padding(currentProDimensions.contentPadding), icon = R.drawable.ic_empty_paper, verticalSpacing = currentProDimensions.sectionPadding, label = R.string.coinScreenEmptyContent, labelTextStyle = currentTypography.emptyStateLabel, labelColor = Bit24Theme.currentColorSystem.primaryText, labelTextAlign = TextAlign.Center)
            // Branches 20 and 21 render the same loading indicator. It is aligned both by the
            // box's contentAlignment and by its own align modifier, and it adds vertical section
            // padding.
            20 -> Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Companion.f) {
                renderLoading(modifier = Modifier.align(Alignment.Companion.f).padding(vertical = currentProDimensions.sectionPadding))
            }
            21 -> Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Companion.f) {
                renderLoading(modifier = Modifier.align(Alignment.Companion.f).padding(vertical = currentProDimensions.sectionPadding))
            }
            22 -> {}
            23 -> Spacer(modifier = Modifier.height(currentProDimensions.iconSize))
            24 -> AddressBookItemShimmer()
            25 -> ObligateGoogleTwoFaMessageBox()
            26 -> renderImage(modifier = Modifier.size(currentProDimensions.iconSize), resId = R.drawable.check_blue_bg)
            // Branches 27 and 28 are identical: a box with top section padding that fills all
            // available space, holding the no-item-found empty view aligned inside it.
            27 -> Box(
                modifier = Modifier.padding(top = currentProDimensions.sectionPadding).fillMaxSize(),
                contentAlignment = Alignment.Companion.b
            ) {
                Bit24ProEmptyView(
                    modifier = Modifier.align(Alignment.Companion.f),
                    label = R.string.noItemFound,
                    icon = R.drawable.empty_list2
                )
            }
            28 -> Box(
                modifier = Modifier.padding(top = currentProDimensions.sectionPadding).fillMaxSize(),
                contentAlignment = Alignment.Companion.b
            ) {
                Bit24ProEmptyView(
                    modifier = Modifier.align(Alignment.Companion.f),
                    label = R.string.noItemFound,
                    icon = R.drawable.empty_list2
                )
            }
            else -> antiPhishingScreen()
        }
    }
}
