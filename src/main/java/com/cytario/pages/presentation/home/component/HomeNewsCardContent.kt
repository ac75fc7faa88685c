/*
 * Renders one home news entry in a Compose layout picked by the integer type. A type of 0 gives a
 * single title line cut with an ellipsis. A type of 1 gives a title row with a round dot at its
 * end, above a divider. Any other value gives a title with up to three lines of short content
 * beside a smaller dot. The instance only holds the item and type, and calling it emits the chosen
 * layout into the current composition, so it must be invoked from composable code.
 */
package com.cytario.pages.presentation.home.component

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow

import com.cytario.core.domain.model.HomeNews
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.util.common.ext.orPlaceholder

/**
 * Both properties are read-only, so showing a different item or layout means building a new
 * instance rather than changing this one.
 */
class HomeNewsCardContent(
    val item: HomeNews,
    val type: Int,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Only 0 and 1 are matched exactly; every other value, negative numbers included, falls to
        // the last layout.
        when (type) {
            0 -> {
                // Compact variant in the negative text colour: one line at most, with longer
                // titles ellipsized, and a null title routed through orPlaceholder with "-".
                Bit24ProText(
                    text = item.title.orPlaceholder("-"),
                    style = Bit24Theme.typography.body,
                    color = Bit24Theme.colors.textNegative,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            1 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The inner column carries the horizontal padding, so the title row is inset
                    // on both sides. The divider below sits in the outer column and is padded only
                    // at the end, so it runs flush to the start edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Bit24Theme.dimens.horizontalPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(Bit24Theme.dimens.verticalPadding))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) gives the title all the width left after the fixed
                            // spacers and dot, so a long title wraps instead of pushing the dot
                            // out of the row; orEmpty turns a null title into an empty string.
                            Bit24ProText(
                                text = item.title.orEmpty(),
                                style = Bit24Theme.typography.title,
                                modifier = Modifier.weight(1f)
                            )
                            Spacer(modifier = Modifier.width(Bit24Theme.dimens.dotSize))
                            // Modifier order matters here. Padding comes first, so the dot is
                            // pushed down by dotOffset. Clip comes before background, so the
                            // rectangular fill is drawn through the circle clip and shows as a
                            // round dot of dotSize.
                            Box(
                                modifier = Modifier
                                    .padding(top = Bit24Theme.dimens.dotOffset)
                                    .clip(shape = CircleShape)
                                    .size(Bit24Theme.dimens.dotSize)
                                    .background(
                                        color = Bit24Theme.colors.background3,
                                        shape = RectangleShape
                                    )
                            )
                            Spacer(modifier = Modifier.width(Bit24Theme.dimens.spacingSmall))
                        }
                        Spacer(modifier = Modifier.height(Bit24Theme.dimens.verticalPadding))
                    }
                    // The divider closes off the entry under the padded title block; its end
                    // padding matches the horizontal padding used above.
                    Divider(
                        color = Bit24Theme.colors.border,
                        modifier = Modifier.padding(end = Bit24Theme.dimens.horizontalPadding)
                    )
                }
            }

            else -> {
                // Default variant: the two padding calls stack, first adding space on top and then
                // the start and end insets. The text column takes weight 1, and the dot and
                // trailing spacer keep fixed widths at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Bit24Theme.dimens.verticalPadding)
                        .padding(
                            start = Bit24Theme.dimens.startPadding,
                            end = Bit24Theme.dimens.horizontalPadding
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.weight(1f)
                    ) {
                        Bit24ProText(
                            text = item.title.orPlaceholder("-"),
                            style = Bit24Theme.typography.title,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.height(Bit24Theme.dimens.textSpacing))
                        // The short content is capped at three lines in the secondary text colour.
                        // Unlike the title, it is passed straight in without a placeholder.
                        Bit24ProText(
                            text = item.convertedShortContent,
                            style = Bit24Theme.typography.body,
                            color = Bit24Theme.colors.text3,
                            maxLines = 3,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    Spacer(modifier = Modifier.width(Bit24Theme.dimens.dotSize))
                    // Same clip-then-background dot as variant 1, but sized by dotSizeSmall and
                    // pushed down by spacingSmall.
                    Box(
                        modifier = Modifier
                            .padding(top = Bit24Theme.dimens.spacingSmall)
                            .clip(shape = CircleShape)
                            .size(Bit24Theme.dimens.dotSizeSmall)
                            .background(
                                color = Bit24Theme.colors.background3,
                                shape = RectangleShape
                            )
                    )
                    Spacer(modifier = Modifier.width(Bit24Theme.dimens.endSpacing))
                }
            }
        }
    }
}
