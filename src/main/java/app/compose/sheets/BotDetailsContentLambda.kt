/*
 * Chooses between the smart-rebalance bot details section and an empty-state placeholder, based on
 * an integer mode fixed at construction. In mode 0 the UI model and the action callback go
 * straight to BotDetailsSection. In any other mode a centred empty view is shown, and the same
 * callback is wired into its optional filter content.
 */
package app.compose.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiModel
import com.cytario.bot.presentation.details.smart_rebalance.components.BotDetailsSection
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.security.presentation.pages.filter_address.FilterAddressContent
import ir.myter.bit24.R

class BotDetailsContentLambda(
    val mode: Int,
    val uiModel: SmartRebalanceBotsDetailsUiModel,
    val onAction: (Any?) -> Unit,
) {

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> BotDetailsSection(uiModel, onAction)
            else -> Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(currentProDimensions.contentPadding),
                contentAlignment = Alignment.Center) {
                Bit24ProEmptyView(size = currentProDimensions.emptyIconSize,
                    icon = R.drawable.ic_empty_paper_with_magnifier,
                    title = R.string.nothingFound,
                    content = if (uiModel.hasActiveFilter) {
                        { FilterAddressContent(addresses = listOf(), onAction = onAction) }
                    } else {
                        null
                    })
            }
        }

    }

}
