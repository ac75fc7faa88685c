/*
 * Renders a pending-score reward in one of three layouts chosen by kind: a single row inside a
 * box, or a LuckyWheelBanner with spacing for a lazy list item. invoke takes the scope as Any and
 * casts it to the receiver that the chosen layout needs. The caller must therefore pass a BoxScope
 * for kind 0 and a LazyItemScope for any other kind, or the cast throws ClassCastException before
 * anything is drawn. In every layout, score is the displayed text and onClick is the only action.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.cytario.club.presentation.component.LuckyWheelBanner
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography

import ir.myter.bit24.R

class ScoreRewardContent(
    val score: String,
    val onClick: () -> Unit,
    val kind: Int,
) {
    /**
     * Defaults kind to 0, so instances built here must be invoked with a BoxScope.
     */
    constructor(score: String, onClick: () -> Unit) : this(score, onClick, 0)

    // Renders the variant selected by [kind] within the given scope.
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            // For example, kind 0 invoked with a LazyItemScope fails at this cast with
            // ClassCastException.
            0 -> with(scope as BoxScope) { ClickableItem() }
            // Kind 1 and every other value both need a LazyItemScope. The two branches differ only
            // in that kind 1 adds a spacer above the banner.
            1 -> with(scope as LazyItemScope) { ListItem() }
            else -> with(scope as LazyItemScope) { ListItemBanner() }
        }
    }

    @Composable
    fun BoxScope.ClickableItem() {
        // The row places the arrow button, the text taking the leftover width, and the score icon,
        // all spaced by itemSpacing and centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.horizontalPadding, vertical = dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
        ) {
            // Only this button responds to taps; the row, text and icon have no click handler.
            IconButton(
                icon = IconButtonType.Icon(),
                iconRes = R.drawable.arrow_left,
                size = IconButtonSize.Custom(dimens.iconButtonSize, dimens.iconButtonPadding, dimens.iconSize),
                curve = CurveType.Normal,
                backgroundColor = Bit24Theme.colors.iconButtonBackground,
                iconColor = Bit24Theme.colors.iconTint,
                onClick = onClick
            )

            // weight(1f) gives the text all the width left after the button and icon. With
            // maxLines = 1, basicMarquee scrolls the line horizontally when it overflows instead
            // of wrapping it.
            annotatedText(
                modifier = Modifier.weight(1f).basicMarquee(),
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    ) {
                        // For example, score "250" shows as a bold 16sp "250+", followed by two
                        // spaces and the resource string in subtitle style.
                        append("$score+")
                    }
                    append("  ")
                    // stringResource can be called here because buildAnnotatedString runs its
                    // builder inline within this composable.
                    append(stringResource(R.string.readyToReceiveScore))
                },
                style = typography.subtitle,
                maxLines = 1,
            )
            // The end padding adds to the row's own horizontal padding, pulling the icon further
            // from the edge.
            renderImage(
                modifier = Modifier
                    .padding(end = dimens.itemSpacing)
                    .size(dimens.iconSize),
                resId = R.drawable.score,
            )
        }
    }

    @Composable
    fun LazyItemScope.ListItem(){
        // ListItem surrounds the banner with sectionSpacing above and below, passing kind 0 and
        // score as the title.
        Spacer(modifier = Modifier.height(dimens.sectionSpacing))
        LuckyWheelBanner(
            kind = 0,
            title = score,
            onClick = onClick,
        )
        Spacer(modifier = Modifier.height(dimens.sectionSpacing))
    }
    @Composable
    fun LazyItemScope.ListItemBanner(){
        // Same banner call as ListItem, but with spacing only below, so it sits flush against the
        // item above.
        LuckyWheelBanner(
            kind = 0,
            title = score,
            onClick = onClick,
        )
        Spacer(modifier = Modifier.height(dimens.sectionSpacing))
    }
}
