/*
 * Implements a single-argument function object that picks one of twenty-nine numbered behaviours,
 * or a profile reducer for any other index, by the index fixed at construction, and runs it on the
 * captured receiver. Every branch casts the receiver, and most also cast the argument, to the
 * types that branch expects, so a mismatched pair throws ClassCastException at call time rather
 * than at construction. The branches fall into groups: list-key lookups that return the id at a
 * position, state reducers that wrap a UI model in StickyState.Success, calls that close or cancel
 * the receiver, HTTP request-builder steps, and URL-encoding and content-type helpers. Branch 24
 * takes another DispatchLambda as its nested block, so instances can be chained.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.datastore.core.CorruptionException
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenUiModel
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenViewModel
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.portfolio.prsentation.PortfolioUiAction
import com.cytario.portfolio.prsentation.PortfolioUiModel
import com.cytario.portfolio.prsentation.PortfolioViewModel
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.entity.UserStatusDetail
import com.cytario.util.common.ext.formatDate
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet.TransactionDetailViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet.TransferDetailsSheetUiModel
import com.dokar.sheets.DialogWrapper
import com.dokar.sheets.layout.SheetContentLayoutState
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab.BotOpenOrdersTabUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.openOrders.MarginOpenOrdersTabUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.orderHistory.MarginOrdersHistoryTabUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.positions.MarginPositionsTabUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.MarginPositionsHistoryTabUiModel
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabUiModel
import com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab.TradesHistoryTabUiModel
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom
import io.ktor.network.sockets.SocketBase
import io.ktor.util.Attributes
import io.ktor.utils.io.ByteReadChannel
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.cancel
import lambdas.IndexedLambda
import okhttp3.ResponseBody

/**
 * Single-argument callback shared by many call sites; [index] selects which behaviour runs
 * and [receiver] is the object that behaviour works on.
 */
class DispatchLambda(val receiver: Any?, val index: Int) : (Any?) -> Any? {

    /**
     * Unchecked casts occur in the plugin branch, where the receiver becomes HttpClientPlugin<Any,
     * Any> and the stored configuration becomes (Any) -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        val target = receiver
        // An index outside 0..28 is not rejected: it falls to the else branch, which then throws
        // on its casts unless the receiver is an EditAuthorizationInfoScreenViewModel.
        return when (index) {
            // Returns the id of the transfer at the given position, for use as an item key; a
            // position outside the list throws IndexOutOfBoundsException.
            0 -> {
                val uiModel = target as MarginTransfersHistoryUiModel
                val position = argument as Int
                uiModel.transfers.items[position].id
            }
            1 -> {
                val viewModel = target as TransactionDetailViewModel
                val success = argument as DataResult.Success<*>
                var uiModel: TransferDetailsSheetUiModel? = null
                // The new details model is built only when the view model already holds a non-null
                // TransferDetailsSheetUiModel; otherwise the state becomes Success wrapping null.
                if (viewModel.currentState().uiModel() as TransferDetailsSheetUiModel? != null) {
                    uiModel = TransferDetailsSheetUiModel(success.data as TransferTransactionDetails)
                }
                StickyState.Success(uiModel)
            }
            2 -> {
                val contentAlpha = target as Animatable<*, *>
                val scope = argument as GraphicsLayerScope
                // The animated value is clamped, so an overshooting 1.08 is written as alpha 1.0
                // and -0.02 as 0.0.
                scope.alpha = (contentAlpha.value as Number).toFloat().coerceIn(0f, 1f)
                Unit
            }
            3 -> {
                val dialogWrapper = target as DialogWrapper
                // d is invoked only when e.a is true; otherwise the call has no effect.
                if (dialogWrapper.e.a) {
                    dialogWrapper.d.invoke()
                }
                Unit
            }
            4 -> {
                val layoutState = target as SheetContentLayoutState
                // Each call overwrites the stored coordinates with the latest ones reported by
                // layout.
                layoutState.a = argument as LayoutCoordinates
                Unit
            }
            5 -> {
                val serializer = target as SessionDataSerializer
                val exception = argument as CorruptionException
                // After logging, the branch returns a fresh SessionData built from
                // serializer.a.a(null) with its other two fields null, used as the replacement
                // value for the unreadable data.
                SentryLogcatAdapter.f("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                SessionData(serializer.a.a(null), null, null)
            }
            // Branches 6 to 13 repeat the key lookup of branch 0, each reading the id at the given
            // position from its own model's list.
            6 -> {
                val uiModel = target as BotOpenOrdersTabUiModel
                val position = argument as Int
                uiModel.trades.items[position].id
            }
            7 -> {
                val uiModel = target as MarginOpenOrdersTabUiModel
                val position = argument as Int
                uiModel.orders.items[position].id
            }
            8 -> {
                val uiModel = target as MarginOrdersHistoryTabUiModel
                val position = argument as Int
                uiModel.orders.items[position].id
            }
            9 -> {
                val uiModel = target as MarginPositionsTabUiModel
                val position = argument as Int
                uiModel.positions.items[position].id
            }
            10 -> {
                val uiModel = target as MarginPositionsHistoryTabUiModel
                val position = argument as Int
                uiModel.positions.items[position].id
            }
            11 -> {
                val uiModel = target as OpenOrdersTabUiModel
                val position = argument as Int
                uiModel.orders.items[position].id
            }
            12 -> {
                val uiModel = target as TradesHistoryTabUiModel
                val position = argument as Int
                uiModel.trades.items[position].id
            }
            13 -> {
                val uiModel = target as SmartRebalanceBotsDetailsUiModel
                val position = argument as Int
                uiModel.tradeHistory.items[position].id
            }
            14 -> {
                val viewModel = target as PortfolioViewModel
                // The current model is read three times; a null model falls back to empty lists
                // and the Center side, so the action is still dispatched before any model exists.
                val axisItems =
                    (viewModel.currentState().uiModel() as PortfolioUiModel?)?.axisItems ?: persistentListOf()
                val switcherSide =
                    (viewModel.currentState().uiModel() as PortfolioUiModel?)?.switcherSide
                        ?: TripleTextSwitcherSide.Center
                val secondaryAxisItems =
                    (viewModel.currentState().uiModel() as PortfolioUiModel?)?.secondaryAxisItems
                        ?: persistentListOf()
                // The three values go to the view model together as one ObserveBottomAxisSpacing
                // action.
                viewModel.onAction(
                    PortfolioUiAction.ObserveBottomAxisSpacing(switcherSide, axisItems, secondaryAxisItems)
                )
                Unit
            }
            15 -> {
                // Wraps the receiver itself as the new state and ignores the argument.
                StickyState.Success(target as UiModel)
            }
            16 -> {
                val client = target as HttpClient
                // client.a is cancelled only when the argument is a non-null Throwable; a null
                // argument leaves it untouched.
                if (argument as Throwable? != null) {
                    client.a.cancel(null)
                }
                Unit
            }
            17 -> {
                val plugin = target as HttpClientPlugin<Any, Any>
                val client = argument as HttpClient
                // Fetches the attributes from client.i under io.ktor.client.plugins.a, then builds
                // the plugin instance from the configuration stored under plugin.key and records
                // it under the same key after plugin.a has run.
                val attributes = client.i.g(io.ktor.client.plugins.a, IndexedLambda(16)) as Attributes
                // The !! throws NullPointerException if no configuration was registered under this
                // plugin's key.
                val configure = client.k.b[plugin.key]!!
                val pluginInstance = plugin.b(configure as (Any) -> Unit)
                plugin.a(pluginInstance, client)
                attributes.b(plugin.key, pluginInstance)
                Unit
            }
            // Branches 18 to 22, 27 and 28 ignore the argument and act on the receiver alone.
            18 -> {
                (target as HttpClientEngine).close()
                Unit
            }
            19 -> {
                (target as JobSupport).m(null)
                Unit
            }
            20 -> {
                (target as ResponseBody).close()
                Unit
            }
            21 -> {
                // Returns the receiver as a ByteReadChannel, throwing if it is not one.
                target as ByteReadChannel
            }
            22 -> {
                (target as DefaultClientSSESession).d()
                Unit
            }
            23 -> {
                val block = target as io.ktor.client.a_2
                val builder = argument as HttpRequestBuilder
                // The URL is set before the caller's block runs, so the block can still change any
                // part of it.
                builder.url.takeFrom("wss://prices.example/connection/websocket")
                block.invoke(builder)
                Unit
            }
            24 -> {
                val block = target as DispatchLambda
                val builder = argument as HttpRequestBuilder
                // The port is taken from the protocol just assigned, so the two always agree
                // before the nested block runs and may change them.
                builder.url.protocol = URLProtocol.e
                builder.url.port = builder.url.protocol.defaultPort
                block.invoke(builder)
                Unit
            }
            25 -> {
                val builder = target as StringBuilder
                val byte = argument as Byte
                // Byte 32 is the ASCII space and is written as %20; bytes in neither
                // io.ktor.http.a nor io.ktor.http.d are written through io.ktor.http.g, and all
                // others are appended as their own character.
                if (byte.toInt() == 32) {
                    builder.append("%20")
                } else if (!io.ktor.http.a.contains(byte) && !io.ktor.http.d.contains(byte)) {
                    builder.append(io.ktor.http.g(byte))
                } else {
                    builder.append(byte.toInt().toChar())
                }
                Unit
            }
            26 -> {
                val type = target as ContentType
                val extension = argument as String
                // Pairs the value io.ktor.util.b returns for the extension with the receiver
                // content type.
                Pair(io.ktor.util.b(extension), type)
            }
            27 -> {
                (target as SocketBase).s()
                Unit
            }
            28 -> {
                (target as JobImpl).m(null)
                Unit
            }
            else -> {
                val viewModel = target as EditAuthorizationInfoScreenViewModel
                val success = argument as DataResult.Success<*>
                // The !! requires a model to be present already; a null state throws
                // NullPointerException.
                val currentUiModel = viewModel.currentState().uiModel()!! as EditAuthorizationInfoScreenUiModel
                val profile = success.data as Profile?
                val accountId = profile?.userProfile?.accountId ?: ""
                val name = profile?.userProfile?.name ?: ""
                val lastName = profile?.userProfile?.lastName ?: ""
                val nationalCode = profile?.userProfile?.nationalCode ?: ""
                val birthDate = formatDate(profile?.userProfile?.birthDate ?: "")
                val mobile = profile?.userProfile?.mobile ?: ""
                // An identity type of 1 selects the secondary identifier; any other value,
                // including null, selects the primary one.
                val identifier =
                    if (profile?.userProfile?.identityType == 1) {
                        profile?.userProfile?.secondaryIdentifier
                    } else {
                        profile?.userProfile?.primaryIdentifier
                    }
                // A missing status code is looked up as code 0.
                val status = UserStatusDetail.fromCode(profile?.userProfile?.statusCode ?: 0)
                val identityType = profile?.userProfile?.identityType
                // copy receives its arguments by position, so this order must match the first nine
                // parameters of EditAuthorizationInfoScreenUiModel.
                StickyState.Success(
                    currentUiModel.copy(
                        accountId,
                        status,
                        name,
                        lastName,
                        nationalCode,
                        birthDate,
                        mobile,
                        identifier,
                        identityType,
                    )
                )
            }
        }
    }
}
