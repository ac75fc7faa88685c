/*
 * The one-argument counterpart, where kind selects how the incoming value is cast and written into
 * the shared state holder. Most kinds store the value as is. Some store something derived from it:
 * a focus flag, a node size, or an enum entry picked by index. Kind 9 only reads the state, and
 * kind 24 hands a file chooser result to a callback held in the state.
 */
package androidx.compose.foundation.text.contextmenu.provider

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.gift_card.presentation.create_gift_card.component.Meridiem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.TransactionType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType
import com.cytario.spot_trade.core.ProCoinInfoTab
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import com.skydoves.balloon.compose.BalloonWindow

class StateSetterLambda(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The nullable cast lets null clear the stored coordinates, while the non-null casts
            // elsewhere throw on null.
            0 -> state.value = value as LayoutCoordinates?
            1 -> state.value = value as CreateAndRankingTabType
            2 -> state.value = value as CreateAndRankingTabType
            3 -> state.value = value as Boolean
            4 -> state.value = value as RatingBotActiveTimeFilterType
            5 -> state.value = value as RatingBotsProfitFilterType
            6 -> state.value = value as TextLayoutResult
            7 -> state.value = (value as FocusState).isFocused
            8 -> state.value = value as Boolean
            9 -> {
                val scope = value as ContentDrawScope
                // The state must already hold a Boolean. When it is false, drawContent is skipped,
                // so the content is not drawn in this pass, and the state itself is never written
                // here.
                if (state.value as Boolean) {
                    scope.drawContent()
                }
            }
            10 -> state.value = value as TextLayoutResult
            11 -> state.value = value as IntSize
            // Stores the node's size, so a node of 200 by 80 pixels stores IntSize(200, 80).
            12 -> state.value = (value as LayoutCoordinates).size
            13 -> state.value = (value as LayoutCoordinates).size
            14 -> state.value = value as String
            // The Int is an index into Meridiem.entries: 0 picks the first entry, and an index
            // outside the list throws IndexOutOfBoundsException.
            15 -> state.value = Meridiem.entries.get(value as Int)
            16 -> state.value = value as TransactionType
            17 -> state.value = value as SpotHistoryStatus
            18 -> state.value = value as TransferTypeFilter
            19 -> state.value = value as WithdrawTransactionType
            20 -> state.value = value as WithdrawStatus
            21 -> state.value = value as BotOrderType
            22 -> state.value = value as BotOrderStatusType
            23 -> state.value = value as ProCoinInfoTab
            24 -> {
                val result = value as ActivityResult
                // Turns the activity's result code and returned Intent into Uris with the platform
                // helper.
                val uris = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                (state.value as ValueCallback<Array<Uri>>?)?.onReceiveValue(uris)
                // After clearing, a second result finds null and the safe call skips it, unless a
                // new callback has been stored in the meantime.
                state.value = null
            }
            // Kinds 25 to 27 store the window that StateActionLambda's balloon kinds later show or
            // dismiss when given this same state.
            25 -> state.value = value as BalloonWindow
            26 -> state.value = value as BalloonWindow
            27 -> state.value = value as BalloonWindow
            // Kinds outside 0 to 28 reach the branch below, which casts to TransferType.
            28 -> state.value = value as BotTransferType
            else -> state.value = value as TransferType
        }
    }
}
