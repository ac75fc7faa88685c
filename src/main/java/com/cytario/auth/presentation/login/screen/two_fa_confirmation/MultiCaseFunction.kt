/*
 * Gathers many small, unrelated callbacks behind one function type, and the integer id fixed at
 * construction selects which one runs. Depending on the id, it reports an exception, builds a fade
 * transition, draws on a DrawScope, extracts a symbol or search text, negates an integer, or wraps
 * fetched bot data in a StickyState.Success. Each branch casts the argument to the type it needs,
 * so the caller must pair every id with a matching argument. Ids without a branch return Unit.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.cytario.analytics.sentry.reportException
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotsDetailsUiModel
import com.cytario.bot.presentation.details.martingale.MartingaleDetailsUiModel
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiModel
import com.cytario.bot.presentation.details.spot_grid.SpotGridBotsDetailsUiModel
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetUiModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.BotsTutorials
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotAsset
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot

class MultiCaseFunction(val id: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (id) {
            0 -> {
                // Ids 0, 1, 2, 4, 6 and 27 all do the same thing: they report the exception and
                // return Unit.
                reportException(obj as Exception)
                Unit
            }
            1 -> {
                reportException(obj as Exception)
                Unit
            }
            2 -> {
                reportException(obj as Exception)
                Unit
            }
            // The new content fades in at the same time as the old content fades out.
            3 -> fadeIn() togetherWith fadeOut()
            4 -> {
                reportException(obj as Exception)
                Unit
            }
            5 -> {
                // Draws rounded corner brackets at the four corners of the area
                with(obj as DrawScope) {
                    // Each corner is drawn as two 48 dp arms joined by an 8 dp quadratic curve. At
                    // the top left, a line runs from (48 dp, 0) to (8 dp, 0), then curves through
                    // control point (0, 0) to (0, 8 dp), then runs down to (0, 48 dp). The other
                    // corners mirror this against size.width and size.height. Arm length does not
                    // scale, so in an area under 96 dp high the top and bottom arms overlap.
                    val cornerLength = 48.dp
                    val cornerRadius = 8.dp
                    val path = AndroidPath()
                    path.moveTo(cornerLength.toPx(), 0f)
                    path.lineTo(cornerRadius.toPx(), 0f)
                    path.quadraticTo(0f, 0f, 0f, cornerRadius.toPx())
                    path.moveTo(0f, cornerRadius.toPx())
                    path.lineTo(0f, cornerLength.toPx())
                    path.moveTo(0f, size.height - cornerLength.toPx())
                    path.lineTo(0f, size.height - cornerRadius.toPx())
                    path.quadraticTo(0f, size.height, cornerRadius.toPx(), size.height)
                    path.moveTo(cornerRadius.toPx(), size.height)
                    path.lineTo(cornerLength.toPx(), size.height)
                    path.moveTo(size.width - cornerLength.toPx(), size.height)
                    path.lineTo(size.width - cornerRadius.toPx(), size.height)
                    path.quadraticTo(size.width, size.height, size.width, size.height - cornerRadius.toPx())
                    path.moveTo(size.width, size.height - cornerRadius.toPx())
                    path.lineTo(size.width, size.height - cornerLength.toPx())
                    path.moveTo(size.width, cornerLength.toPx())
                    path.lineTo(size.width, cornerRadius.toPx())
                    path.quadraticTo(size.width, 0f, size.width - cornerRadius.toPx(), 0f)
                    path.moveTo(size.width - cornerRadius.toPx(), 0f)
                    path.lineTo(size.width - cornerLength.toPx(), 0f)
                    path.close()
                    drawPath(path, Color.d, style = Stroke(width = 2.dp.toPx()))
                }
                Unit
            }
            6 -> {
                reportException(obj as Exception)
                Unit
            }
            7 -> Unit
            8 -> (obj as ProfitableBotAsset).symbol.toString()
            // A missing baseCoin gives the text "null" instead of null, because toString is called
            // on the null result.
            9 -> (obj as MarketListItem).baseCoin?.symbol.toString()
            10 -> (obj as SmartRebalanceUserAsset).coinSymbol
            // Cases 11 and 12 fall back to an empty string when the state carries no data.
            11 -> ((obj as StickyState<*>).dataOrNull() as CreateSmartReBalanceUiModel?)?.searchUserAssetsText ?: ""
            12 -> ((obj as StickyState<*>).dataOrNull() as CreateSmartReBalanceUiModel?)?.searchMarketText ?: ""
            13 -> Unit
            14 -> Unit
            15 -> Unit
            16 -> {
                with(obj as DrawScope) {
                    val fadeWidth = 100.dp.toPx()
                    // The gradient runs from Color.d at x = 0 to Color.g at x = 100 dp. The
                    // default clamp tile mode keeps Color.g across the rest of the area.
                    drawRect(Brush.horizontalGradient(listOf(Color.d, Color.g), startX = 0f, endX = fadeWidth))
                }
                Unit
            }
            17 -> {
                with(obj as DrawScope) {
                    val fadeWidth = 100.dp.toPx()
                    val colors = listOf(Color.d, Color.g)
                    // This mirrors case 16 from the right edge. For example, with a width of 400
                    // px and density 1, endX is 300.
                    val endX = size.width - fadeWidth
                    drawRect(Brush.horizontalGradient(colors, startX = size.width, endX = endX))
                }
                Unit
            }
            18 -> null
            19 -> Unit
            20 -> Unit
            21 -> {
                // Cases 21 and 23 return null when no bot is present. Cases 22 and 24 cast to a
                // non-null type, so missing data throws.
                val bot = (obj as DataResult.Success<*>).data as InfinityGridBot?
                if (bot != null) StickyState.Success(InfinityGridBotsDetailsUiModel(bot = bot)) else null
            }
            22 -> {
                val bot = (obj as DataResult.Success<*>).data as MartingaleBot
                StickyState.Success(MartingaleDetailsUiModel(bot = bot))
            }
            23 -> {
                val bot = (obj as DataResult.Success<*>).data as SmartRebalanceBot?
                if (bot != null) StickyState.Success(SmartRebalanceBotsDetailsUiModel(bot = bot)) else null
            }
            24 -> {
                val bot = (obj as DataResult.Success<*>).data as SpotGridBot
                StickyState.Success(SpotGridBotsDetailsUiModel(bot = bot))
            }
            // Cases 25 and 26 negate, so 3 becomes -3. Int.MIN_VALUE overflows back to itself.
            25 -> -(obj as Int)
            26 -> -(obj as Int)
            27 -> {
                reportException(obj as Exception)
                Unit
            }
            28 -> StickyState.Success(BotsTutorialsBottomSheetUiModel((obj as DataResult.Success<*>).data as BotsTutorials))
            else -> Unit
        }
    }
}
