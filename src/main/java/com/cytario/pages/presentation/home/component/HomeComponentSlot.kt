/*
 * Holds a single composable function object whose constructor integer picks one fixed UI fragment
 * to emit. Each branch reads its sizes from currentProDimensions(), its colors from
 * Bit24Theme.currentColorSystem() and its text styles from currentTypography(), so the output
 * follows whatever theme values are current at composition. Most branches emit one vertical
 * Spacer. The rest draw dividers, an icon, an avatar image, string-resource text, a titled section
 * or a warning row. Because caseIndex is fixed at construction, one instance always draws the same
 * fragment.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.portfolio.prsentation.ui.components.PortfolioInfoSection
import ir.myter.bit24.R

/**
 * Shared composable content for list items, clickable items, text field suffixes and
 * animated sections; [caseIndex] selects which content is emitted.
 */
class HomeComponentSlot(private val caseIndex: Int) :
    @Composable (Any?) -> Unit {
    /**
     * The receiver argument is never read, so the output depends only on caseIndex and the theme
     * values read during composition.
     */
    @Composable
    override fun invoke(receiver: Any?) {
        // Every value from 0 through 28 has its own branch, so the else branch runs only for
        // negative values or values above 28. For example, caseIndex 29 or -1 draws the
        // wallet-address warning row.
        when (caseIndex) {
            0 -> Spacer(
                Modifier.height(currentProDimensions().listHeaderSpacing)
            )

            1 -> HomePriceListHeader()
            // Draws the user image as a square, with both sides set to avatarSize.
            2 -> renderImage(
                Modifier
                    .size(currentProDimensions().avatarSize),
                res = R.drawable.ic_user_image
            )

            3 -> Spacer(
                Modifier.height(currentProDimensions().listFooterSpacing)
            )

            6 -> Spacer(
                Modifier.height(currentProDimensions().itemSpacing)
            )

            // Stacks three parts vertically: a divider with an explicit dividerThickness, a gap
            // whose height reuses iconSize, and then PortfolioInfoSection with
            // sectionBottomPadding below it.
            7 -> {
                HorizontalDivider(
                    Modifier.fillMaxWidth(),
                    thickness = currentProDimensions().dividerThickness,
                    color = Bit24Theme.currentColorSystem().divider
                )
                Spacer(Modifier.height(currentProDimensions().iconSize))
                PortfolioInfoSection(
                    Modifier.padding(bottom = currentProDimensions().sectionBottomPadding)
                )
            }

            // No thickness is passed here, so the divider uses the Material3 default thickness
            // rather than dividerThickness. Only compactSpacing follows it.
            8 -> {
                HorizontalDivider(
                    Modifier.fillMaxWidth(),
                    color = Bit24Theme.currentColorSystem().divider
                )
                Spacer(Modifier.height(currentProDimensions().compactSpacing))
            }

            9 -> Spacer(
                Modifier.height(currentProDimensions().itemSpacing)
            )

            // contentGap serves as the divider's thickness here. Equal iconSize spacers sit above
            // and below it, which centers the line in its block.
            14 -> {
                Spacer(Modifier.height(currentProDimensions().iconSize))
                HorizontalDivider(
                    Modifier.fillMaxWidth(),
                    thickness = currentProDimensions().contentGap,
                    color = Bit24Theme.currentColorSystem().divider
                )
                Spacer(Modifier.height(currentProDimensions().iconSize))
            }

            15 -> {
                // RectangleShape gives the background square corners across the full width. The
                // title inside is padded by iconSize horizontally and itemSpacing vertically.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            shape = RectangleShape,
                            color = Bit24Theme.currentColorSystem().sectionBackground
                        )
                ) {
                    stringResourceText(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = currentProDimensions().iconSize,
                                vertical = currentProDimensions().itemSpacing
                            ),
                        textRes = R.string.cryptoAssetsList,
                        style = currentTypography().sectionTitle
                    )
                }
            }

            16 -> Spacer(
                Modifier.height(currentProDimensions().groupSpacing)
            )

            // Draws the filter icon at iconSize. No tint argument is passed, unlike the warning
            // icon in the else branch.
            18 -> Bit24ProIcon(
                Modifier.size(currentProDimensions().iconSize),
                R.drawable.ic_filter
            )

            17 -> Spacer(
                Modifier.height(currentProDimensions().groupSpacing)
            )

            // Passes no modifier, so the cancel text takes only the space its content needs.
            19 -> stringResourceText(
                textRes = R.string.cancel,
                style = currentTypography().bodyText
            )

            // Resolves the percent string with stringResource and passes it as plain text. The end
            // padding adds compactSpacing after the symbol.
            23 -> plainText(
                text = stringResource(id = R.string.percentSymbol),
                style = currentTypography().suffix,
                color = Bit24Theme.currentColorSystem().suffixText,
                modifier = Modifier.padding(end = currentProDimensions().compactSpacing)
            )

            24 -> Spacer(
                Modifier.height(currentProDimensions().compactSpacing)
            )
            25 -> Spacer(Modifier.height(currentProDimensions().avatarSize))

            20 -> Spacer(
                Modifier.height(currentProDimensions().listFooterSpacing)
            )

            // Indices 4 and 5 match the when but emit nothing, so they occupy no space.
            4, 5 -> {}
            // Indices 10 through 13 each produce the same sectionSpacing spacer.
            10 -> Spacer(Modifier.height(currentProDimensions().sectionSpacing))
            11 -> Spacer(Modifier.height(currentProDimensions().sectionSpacing))
            12 -> Spacer(Modifier.height(currentProDimensions().sectionSpacing))
            13 -> Spacer(Modifier.height(currentProDimensions().sectionSpacing))
            // Index 21, like 26 below, emits nothing.
            21 -> {}
            26 -> {}
            22 -> Spacer(Modifier.height(currentProDimensions().listFooterSpacing))
            27 -> Spacer(Modifier.height(currentProDimensions().avatarSize))
            28 -> Spacer(Modifier.height(currentProDimensions().extraSpacing))
            else -> Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // contentGap separates the warning row from whatever is drawn above it.
                Spacer(Modifier.height(currentProDimensions().contentGap))
                // spacedBy places contentGap only between the text and the icon, not at the row's
                // edges. CenterVertically aligns the icon with the middle of the text.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(
                        currentProDimensions().contentGap
                    )
                ) {
                    // weight(1f) gives the text all the width the icon does not use. This keeps
                    // the iconSize icon pinned to the end and lets long text wrap instead of
                    // pushing the icon out.
                    stringResourceText(
                        Modifier.weight(1f),
                        textRes = R.string.enterWalletAddress,
                        style = currentTypography().bodyText,
                        color = Bit24Theme.currentColorSystem().warningText,
                    )

                    // The warning icon is tinted with warningIcon, while the text beside it uses
                    // the separate warningText color.
                    Bit24ProIcon(
                        Modifier.size(currentProDimensions().iconSize),
                        R.drawable.warning,
                        Bit24Theme.currentColorSystem().warningIcon
                    )
                }
            }
        }

    }
}
