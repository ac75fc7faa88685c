/*
 * Renders one lazy-list item for a ProfitableBotDetails, choosing one of three details sections by
 * mode and giving each a handler that calls onSelect with Unit. As an extension on LazyItemScope,
 * Content runs only inside a lazy list item.
 */
package app.bot.martingale

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.bot.presentation.create.infinity_grid.BotDetailsSection as infinityBotDetailsSection
import com.cytario.bot.presentation.create.martingle.component.martingaleScreenContent
import com.cytario.bot.presentation.create.spot_grid.BotDetailsSection as spotBotDetailsSection
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails

class BotCreateItemContent(
    val details: ProfitableBotDetails,
    val onSelect: (Unit) -> Unit,
    val mode: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        when (mode) {
            0 -> {
                // remember keyed on onSelect keeps the same zero-argument lambda across
                // recompositions until onSelect changes.
                val onClick = remember(onSelect) { { onSelect(Unit) } }
                martingaleScreenContent(details = details, onSelect = onClick)
            }
            1 -> {
                val onClick = remember(onSelect) { { onSelect(Unit) } }
                infinityBotDetailsSection(details = details, onSelect = onClick)
            }
            else -> {
                // Any mode other than 0 or 1, such as 2 or -1, lands here.
                val onClick = remember(onSelect) { { onSelect(Unit) } }
                spotBotDetailsSection(details = details, onSelect = onClick)
            }
        }
    }
}
