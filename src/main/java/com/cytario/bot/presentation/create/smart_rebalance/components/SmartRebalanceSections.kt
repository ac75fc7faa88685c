/*
 * Builds composable content lambdas for the smart rebalance screen: an "add crypto currency" row,
 * a list of profitable assets with percentage bars, a club image slider and FAQ list items. Each
 * function takes plain data and returns a lambda with a receiver scope (BoxScope,
 * AnimatedVisibilityScope or LazyItemScope), so callers can pass it straight into the matching
 * container. The data is read only when the lambda is composed, not when the function is called.
 * No state is shared between the functions.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytario.club.presentation.tab.customerclub.component.CustomerClubFaqSection
import com.cytario.core.ui.Image
import com.cytario.core.ui.Text
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProImageSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.textStyles
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotAsset
import com.cytario.services.club.domain.club.entities.ClubFaq
import com.cytario.services.club.domain.club.entities.ClubSlider
import com.cytario.util.common.ext.ConversionUtil
import kotlinx.collections.immutable.toPersistentList
import ir.myter.bit24.R

/**
 * Only the list's size is read, so any element type is accepted; for example, 9 assets render at
 * full opacity and 10 render at 0.4.
 */
fun addCryptoCurrencyContent(assets: List<*>): @Composable BoxScope.() -> Unit = {
    // Dimmed once the list holds ten or more assets
    Row(
        modifier = Modifier.alpha(if (assets.size >= 10) 0.4f else 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(Modifier.padding(dimensions.iconPadding), R.drawable.add_)
        Text(
            modifier = Modifier.padding(horizontal = dimensions.textHorizontalPadding),
            text = stringResource(R.string.add_crypto_currency),
            color = Bit24Theme.colors.textPrimary,
            style = textStyles.buttonText
        )
    }
}

/**
 * The leading spacer and the column's spacedBy gap both use spacingSmall, so the first row starts
 * below the same gap that separates rows.
 */
fun profitableAssetsContent(assets: List<ProfitableBotAsset>): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensions.spacingSmall)
    ) {
        Spacer(modifier = Modifier.height(dimensions.spacingSmall))
        // Each asset produces one row: the percent label, the bar, a flexible gap, then the symbol
        // and the icon.
        assets.map { asset ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The percent string is shown as given, with the localized percent sign appended,
                // and is not reformatted.
                Text(
                    text = asset.percent + stringResource(R.string.percentSymbol),
                    style = textStyles.caption
                )
                Spacer(modifier = Modifier.width(dimensions.barStartSpacing))
                // The track has a fixed width, and the fill inside it is sized in dp from the
                // percent. For example, "50" gives 50 / 100 * 115 = 57.5dp, and "100" gives 115dp.
                Box(
                    modifier = Modifier
                        .width(dimensions.barWidth)
                        .height(dimensions.spacingSmall)
                        .clip(RoundedCornerShape(dimensions.barCornerRadius))
                        .background(Bit24Theme.colors.divider)
                        .onGloballyPositioned { }
                ) {
                    // Filled part of the bar, its width scaled by the profit percentage
                    Box(
                        modifier = Modifier
                            .width((ConversionUtil.parseFloat(asset.percent) / 100f * 115).dp)
                            .height(dimensions.spacingSmall)
                            .clip(RoundedCornerShape(dimensions.barCornerRadius))
                            .background(Bit24Theme.colors.progressFill)
                    )
                }
                // The weight spacer takes all leftover width, which pushes the symbol and icon to
                // the row's end whatever the percent text's length.
                Spacer(modifier = Modifier.weight(1f))

                // A null symbol shows "---" so the row keeps its layout.
                Text(
                    text = asset.symbol ?: "---",
                    style = textStyles.caption
                )
                Spacer(modifier = Modifier.width(dimensions.iconStartSpacing))
                Bit24ProAsyncImage(
                    modifier = Modifier.size(dimensions.assetIconSize),
                    url = asset.iconUrl,
                    imageLoadingShading = true
                )
            }
        }
    }
}

/**
 * Sliders without an image are filtered out first, and the same filtered list supplies both the
 * image URLs and the click target, so the index the slider reports matches the right slider. For
 * example, from [A(image), B(null), C(image)] the images are [A, C], and tapping index 1 opens C.
 * The context is read during composition and captured by the click lambda.
 */
fun clubSliderItem(sliders: List<ClubSlider>): @Composable LazyItemScope.() -> Unit = {
    val context = LocalContext.current
    val slidersWithImage = sliders.filter { it.imageUrl != null }
    Bit24ProImageSlider(
        slidersWithImage.mapNotNull { it.imageUrl }.toPersistentList(),
        null,
        { index: Int -> openClubSlider(context, slidersWithImage[index]) }
    )
}

/**
 * Renders the FAQ section with a null first argument and the list converted to a persistent list.
 */
fun faqItem(faqs: List<ClubFaq>): @Composable LazyItemScope.() -> Unit = {
    CustomerClubFaqSection(null, faqs.toPersistentList())
}

/**
 * Differs from faqItem only by the spacer of bottomSpacing height after the section.
 */
fun faqItemWithBottomSpacing(faqs: List<ClubFaq>): @Composable LazyItemScope.() -> Unit = {
    CustomerClubFaqSection(null, faqs.toPersistentList())
    Spacer(modifier = Modifier.height(dimensions.bottomSpacing))
}
