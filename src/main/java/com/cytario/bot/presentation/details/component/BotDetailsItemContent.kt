/*
 * Renders one row of a lazy list chosen by its position index: the property's getter returns a
 * composable lambda, and a when-expression on the index picks what to draw. Positions 0 to 28 map
 * to fixed pieces (graph images, explanatory text, a banner, game info sections and spacers), and
 * several of them emit nothing. Every other index, including negatives and anything above 28,
 * renders the same done-missions title and description block. Nothing is kept between calls, and
 * each invocation reads theme dimensions, typography and colors afresh.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.bot.presentation.home.view.Banner
import com.cytario.club.presentation.tab.game.component.BitGameContentHeader
import com.cytario.club.presentation.tab.game.component.BitGameInfoSection
import com.cytario.core.ui.ColoredText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Declared as an extension on LazyItemScope, so it is reachable only inside a lazy list item
 * block. Each read of the property builds a new lambda, and the index argument alone decides the
 * content, so renumbering a case moves that content to a different position in the list.
 */
val LazyItemScope.BotDetailsItemContent: @Composable (Int) -> Unit
    get() = { index: Int ->
        when (index) {
            // Slots 0, 3 and 5 draw the same full-width graph image with the same horizontal
            // padding and trailing gap, so a change meant for all three has to be repeated in
            // each.
            0 -> {
                Bit24ProAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.horizontalPadding),
                    src = R.drawable.bot_graph
                )
                // The gap sits inside the same item, after the image, so it belongs to this slot
                // rather than to whatever follows.
                Spacer(modifier = Modifier.height(currentProDimensions.imageBottomSpacing))
            }

            // no content for this item
            1 -> Unit

            2 -> {
                // Slots 2 and 4 show the same string, but here ColoredText sets only a color,
                // while slot 4 uses StyledText with the caption style, so the two render with
                // different typography.
                ColoredText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.horizontalPadding)
                        .padding(top = currentProDimensions.textTopPadding),
                    text = stringResource(id = R.string.bots_details_bot_is_clearing),
                    textColor = Bit24Theme.currentColorSystem.secondaryText
                )
            }

            3 -> {
                Bit24ProAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.horizontalPadding),
                    src = R.drawable.bot_graph
                )
                Spacer(modifier = Modifier.height(currentProDimensions.imageBottomSpacing))
            }

            4 -> {
                StyledText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.horizontalPadding)
                        .padding(top = currentProDimensions.textTopPadding),
                    style = currentTypography.caption,
                    textColor = Bit24Theme.currentColorSystem.secondaryText,
                    text = stringResource(id = R.string.bots_details_bot_is_clearing)
                )
            }

            5 -> {

                Bit24ProAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.horizontalPadding),
                    src = R.drawable.bot_graph
                )
                Spacer(modifier = Modifier.height(currentProDimensions.imageBottomSpacing))
            }

            6 -> {
                // No modifier is passed here, unlike the image and text slots, which apply
                // horizontal padding themselves; the banner receives resource ids rather than
                // resolved strings.
                Banner(
                    titleRes = R.string.bots_main_banner_title,
                    contentRes = R.string.bots_main_banner_description,
                    imageRes = R.drawable.bots_main_banner
                )
            }

            // no content for this item
            7 -> Unit

            // no content for this item
            8 -> Unit

            9 -> {
                Spacer(modifier = Modifier.width(currentProDimensions.horizontalPadding))
            }

            // no content for this item
            10 -> Unit

            // no content for this item
            11 -> Unit

            12 -> {
                // Slots 12 and 13 are both vertical gaps but use different dimension values,
                // listItemSpacing and sectionSpacing, so their heights can differ.
                Spacer(modifier = Modifier.height(currentProDimensions.listItemSpacing))
            }

            13 -> {
                Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
            }

            // no content for this item
            14 -> Unit

            // no content for this item
            15 -> Unit

            16 -> {
                // Called with no arguments, so everything it shows comes from inside
                // BitGameContentHeader.
                BitGameContentHeader()
            }

            17 -> {
                Spacer(modifier = Modifier.height(currentProDimensions.headerSpacing))
            }

            18 -> {
                // Slots 18 and 20 both use BitGameInfoSection; only slot 20 also passes a
                // two-entry bullet list, which is given in the order new games, then recent games.
                BitGameInfoSection(
                    title = R.string.bitGame,
                    description = R.string.bit_game_description
                )
            }

            19 -> {
                // The height is taken from horizontalPadding, so the vertical gap between the two
                // info sections matches the side inset.
                Spacer(modifier = Modifier.height(currentProDimensions.horizontalPadding))
            }

            20 -> {
                BitGameInfoSection(
                    title = R.string.what_is_bit_game,
                    description = R.string.bit_game_description_details,
                    bulletPoints = listOf(R.string.bit_game_new_games, R.string.bit_game_recent_games)
                )
            }

            // no content for this item
            21 -> Unit

            22 -> {
                // Slots 22 and 24 add the same bottomSpacing gap, with the empty slot 23 between
                // them.
                Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))
            }

            // no content for this item
            23 -> Unit

            24 -> {
                Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))
            }

            // no content for this item
            25 -> Unit

            // no content for this item
            26 -> Unit

            // no content for this item
            27 -> Unit

            28 -> {
                // This is the last fixed slot, so index 29 and beyond fall through to the
                // done-missions branch.
                Spacer(Modifier.height(currentProDimensions.headerSpacing))
            }

            else -> {
                // Done Missions Item
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.horizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(currentProDimensions.textSpacing),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // title
                    stringResourceText(
                        modifier = Modifier.fillMaxWidth(),
                        style = currentTypography.sectionTitle,
                        resourceID = R.string.doneMissions
                    )

                    // description
                    stringResourceText(
                        modifier = Modifier.fillMaxWidth(),
                        textColor = Bit24Theme.currentColorSystem.secondaryText,
                        style = currentTypography.sectionDescription,
                        resourceID = R.string.doneMissionsSectionDescription
                    )
                }
                // The gap sits outside the Column, so spacedBy does not apply to it. For example,
                // indexes 29, 30 and -1 each render one done-missions block followed by a
                // bottomSpacing gap.
                Spacer(Modifier.height(currentProDimensions.bottomSpacing))
            }
        }
    }
