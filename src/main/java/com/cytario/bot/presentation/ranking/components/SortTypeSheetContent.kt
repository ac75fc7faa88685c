/*
 * Fills a sheet column with one clickable row per RatingBotsSortType entry in enum order, then
 * adds a bottom spacer sized from the theme's sheetBottomPadding. Each row gets the selected or
 * default item color from the theme's color system. It also gets a remembered click handler that
 * reports its sort type to onSortSelected. Its content is a ComposeContentLambda built from that
 * sort type.
 */
package com.cytario.bot.presentation.ranking.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt

import com.cytario.core.ui.component.Bit24ProClickableItemKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import app.addaddress.ui.ComposeContentLambda

class SortTypeSheetContent(
    @JvmField val selectedSortType: RatingBotsSortType,
    @JvmField val onSortSelected: (RatingBotsSortType) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The second argument is false only when changed masked with 0x11 is exactly 16. For
        // example, changed 16 gives false and changed 17 gives true, and on false no rows are
        // drawn and the group is skipped.
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            composer.N(-651737003)
            for (sortType in RatingBotsSortType.entries) {
                // At most one row gets selectedItemColor, since enum equality is identity, and all
                // others get defaultItemColor. Each branch reads its color between its own calls
                // keyed by a different number.
                val textColor: Long
                if (selectedSortType == sortType) {
                    composer.N(-1831783520)
                    textColor = Bit24Theme.currentColorSystem(composer).selectedItemColor
                    composer.H()
                } else {
                    composer.N(-1831712437)
                    textColor = Bit24Theme.currentColorSystem(composer).defaultItemColor
                    composer.H()
                }
                // Remembered click handler, recreated when the callback or the sort type changes.
                val invalid = composer.M(onSortSelected) or composer.d(sortType.ordinal)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    // The lambda captures this iteration's sortType, so each row reports its own
                    // entry.
                    onClick = { onSortSelected(sortType) }
                    composer.updateRememberedValue(onClick)
                }
                val content =
                    ComposableLambdaKt.c(
                        -1151121337,
                        composer,
                        ComposeContentLambda(sortType, 15),
                    )
                // Only textColor, the rectangle shape, onClick and content carry values from this
                // loop. The other leading arguments are nulls, zeros or false.
                Bit24ProClickableItemKt.ClickableItem(
                    null,
                    null,
                    0.0f,
                    0L,
                    0L,
                    textColor,
                    0L,
                    0L,
                    false,
                    RectangleShapeKt.a,
                    false,
                    false,
                    null,
                    onClick as Function0<*>,
                    content,
                    composer,
                    0,
                    196614,
                    15327,
                )
            }
            composer.H()
            // The spacer follows all rows, so the bottom padding sits under the last item.
            SpacerKt.a(composer, SizeKt.h(Modifier, Bit24ThemeKt.currentProDimensions(composer).sheetBottomPadding))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
