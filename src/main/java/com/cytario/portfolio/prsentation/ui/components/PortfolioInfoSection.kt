/*
 * Renders a fixed list of help texts for the portfolio screen, each with a small round bullet.
 * PortfolioInfoSection goes through portfolioInfoResIds in order and lays out one
 * PortfolioInfoItem per id in a full-width column. Each item places weighted text beside a
 * fixed-size box that holds the bullet. To add a line, add its string id to the list.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.annotation.StringRes
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import kotlinx.collections.immutable.persistentListOf
import ir.myter.bit24.R

val portfolioInfoResIds = persistentListOf(
    R.string.portfolioInfo1,
    R.string.portfolioInfo2

)

@Composable
fun PortfolioInfoItem(modifier: Modifier = Modifier, @StringRes textRes: Int) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Bit24Theme.currentProDimensions.horizontalPadding,
                end = Bit24Theme.currentProDimensions.endPadding
            )
            .padding(vertical = Bit24Theme.currentProDimensions.itemSpacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the text all the width left after the spacer and bullet box, so long
        // text wraps instead of pushing the bullet out of the row.
        stringResourceText(
            modifier = Modifier.weight(1f),
            textRes = textRes,
            textStyle = Bit24Theme.currentTypography.infoText,
            textColor = Bit24Theme.currentColorSystem.textSecondary
        )
        Spacer(modifier = Modifier.width(Bit24Theme.currentProDimensions.itemSpacing))
        // The outer box takes an icon's footprint and centres the smaller dot. With the row's
        // Alignment.Top, the bullet sits level with the first line of multi-line text.
        Box(
            modifier = Modifier.size(Bit24Theme.currentProDimensions.iconSize),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(Bit24Theme.currentProDimensions.dotSize)
                    .clip(CircleShape)
                    .background(color = Bit24Theme.currentColorSystem.bulletColor)
            )
        }

    }
}

/**
 * modifier has no default value, so every caller must pass one.
 */
@Composable
fun PortfolioInfoSection(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        portfolioInfoResIds.forEach { item ->
            PortfolioInfoItem(
                textRes = item,
            )
        }
    }
}
