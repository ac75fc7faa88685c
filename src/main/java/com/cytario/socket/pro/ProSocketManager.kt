/*
 * Keeps one WebSocket connection to the socket server, sends subscribe and unsubscribe requests
 * for SocketEvent channels, and turns incoming JSON messages into values on per-topic shared
 * flows. initSocketSession opens the session, launches updateEvents to read frames, replays the
 * stored subscriptions through reSubscribe, and then suspends until the session closes; unless the
 * close carries SOCKET_CLOSE_CODE, it goes on to handleSocketError, which waits for connectivity
 * and reconnects. subscribe and unsubscribe maintain the subscriptions set and the marketSymbol
 * and marginBonusSymbol fields, which updateEvents reads to decide which channel an incoming
 * message belongs to. Decoding failures are reported and become null emissions or skipped
 * emissions, so they do not stop the read loop.
 */
package com.cytario.socket.pro

import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.util.UserUtil
import com.cytario.pro.markets.data.remote.networking.model.MarketDetailsJson
import com.cytario.pro.markets.domain.entity.MarketTradeItem
import com.cytario.services.pro.assets.data.remote.networking.model.margin.ProSocketMarginBonusDataJson
import com.cytario.services.pro.margin.data.remote.networking.model.orders.MarginOrderJson
import com.cytario.services.pro.margin.data.remote.networking.model.positions.MarginPositionJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotHistoryItemJson
import com.cytario.socket.pro.model.BalanceWsObj
import com.cytario.socket.pro.model.MarginWalletWS
import com.cytario.socket.pro.model.MarketOrdersWS
import com.cytario.socket.pro.model.MarketTradesWS
import com.cytario.socket.pro.model.MarketWS
import com.cytario.socket.pro.model.SocketBaseResponse
import com.cytario.socket.pro.model.SocketEvent
import com.cytario.socket.pro.model.SocketResponse
import com.cytario.util.common.isValidJson
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import com.cytario.pro.markets.domain.entity.MarketListItem
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

// Close code used when the app closes the session on purpose; such a close does not trigger a reconnect.
private const val SOCKET_CLOSE_CODE: Short = 999

/**
 * Holds a single session reference that each connect replaces. Callers collect the public flows
 * and call subscribe or unsubscribe, while frame reading and reconnect attempts run in the
 * injected scope.
 */
@Suppress("TooManyFunctions")
class ProSocketManager(
    private val userUtil: UserUtil,
    private val client: HttpClient,
    private val scope: CoroutineScope,
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val json: Json,
) {

    /**
     * Null until the first connect succeeds. While it is null, subscribe and unsubscribe send
     * nothing, but subscribe still records the event, so reSubscribe sends it once
     * initSocketSession has a session.
     */
    private var session: DefaultClientWebSocketSession? = null

    /**
     * Shared by four event types: each subscribe to MarketDetailsChanges, MarketBuyOrdersChanges,
     * MarketSellOrdersChanges or MarketTrades overwrites it, and updateEvents matches messages of
     * all four only against names built from this latest value. For example, after subscribing to
     * details for A and then to trades for B it holds B, so a details message is taken only if its
     * name equals MarketDetailsChanges(B).eventName.
     */
    private var marketSymbol = ""
    /**
     * Plays the same role for MarginBonusChanged and is set from that event's coinSymbol.
     */
    private var marginBonusSymbol = ""

    /**
     * Every flow here uses the MutableSharedFlow defaults of no replay and no buffer. emit
     * therefore suspends the read loop until every current collector has taken the value, a value
     * emitted with no collectors is dropped, and a collector that starts later never sees earlier
     * values.
     */
    private val _marketDetails = MutableSharedFlow<Any?>()
    val marketDetails = _marketDetails.asSharedFlow()

    private val _marginBonus = MutableSharedFlow<Any?>()
    val marginBonus = _marginBonus.asSharedFlow()

    private val _buyOrders = MutableSharedFlow<Any>()
    val buyOrders = _buyOrders.asSharedFlow()

    private val _sellOrders = MutableSharedFlow<Any>()
    val sellOrders = _sellOrders.asSharedFlow()

    private val _marketItem = MutableSharedFlow<Any>()
    val marketItem = _marketItem.asSharedFlow()

    /** The markets the markets channel pushes, for the markets list; and its channel's subscription. */
    val subscribeToMarketUpdates = marketItem.filterIsInstance<MarketListItem>()

    suspend fun subscribeToMarketUpdatesChannel(event: SocketEvent) = subscribe(event)

    suspend fun unsubscribeFromMarketUpdatesChannel(event: SocketEvent) = unsubscribe(event)

    private val _marketTrades = MutableSharedFlow<Any>()
    /**
     * Carries the lists of MarketTradeItem that updateEvents builds from trade messages.
     */
    val marketTrades = _marketTrades

    private val _spotHistory = MutableSharedFlow<Any?>()
    val spotHistory = _spotHistory.asSharedFlow()

    private val _balance = MutableSharedFlow<Any?>()
    val balance = _balance.asSharedFlow()

    private val _marginOrders = MutableSharedFlow<Any>()
    val marginOrders = _marginOrders.asSharedFlow()

    private val _marginPositions = MutableSharedFlow<Any>()
    val marginPositions = _marginPositions.asSharedFlow()

    private val _marginWallet = MutableSharedFlow<Any>()
    val marginWallet = _marginWallet.asSharedFlow()

    /**
     * Created by mutableSetOf, which keeps insertion order and stores equal events once.
     * reSubscribe rebuilds the server-side subscriptions from this set after every connect.
     */
    private val subscriptions = mutableSetOf<SocketEvent>()

    /**
     * Closes without a CloseReason argument, so it does not send SOCKET_CLOSE_CODE; only
     * reconnectSession closes with that code. Failures are reported, not thrown.
     */
    suspend fun disconnectWS() {
        try {
            session?.close()
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Runs after a session ends or fails to open. It waits 5 seconds and, while the device reports
     * no connection, calls itself again, so offline checks are 5 seconds apart; three offline
     * checks followed by one online check mean 20 seconds before reconnecting.
     */
    private suspend fun handleSocketError() {
        delay(5.seconds)
        if (!networkConnectionUtil.isConnected()) return handleSocketError()
        // reconnectSession only launches the new connection and returns at once, so this call does
        // not wait for the socket to open. The 10-second delay gives the socket time to open
        // before reSubscribe, which sends nothing if no session is active by then.
        reconnectSession()
        delay(10.seconds)
        reSubscribe()
    }

    /**
     * Suspends for the whole life of the session. It returns only after a close with
     * SOCKET_CLOSE_CODE; otherwise it ends by running handleSocketError, which opens a new session
     * through reconnectSession. A failure while opening the socket takes the same path.
     */
    suspend fun initSocketSession() {
        try {
            session = client.webSocketSession(
                block = {
                    // wss://socket-host.example/api/v1/socket/?hash=<channel hash>
                    url {
                        protocol = URLProtocol.WSS
                        host = "socket-host.example"
                        port = 443
                        encodedPath = "/api/v1/socket/"
                        // The hash query parameter is added only when the user has a channel hash,
                        // while the token header is set on every connect.
                        userUtil.getChannelHash()?.let { parameters.append("hash", it) }
                    }
                    header("token", userUtil.getToken())
                },
            )

            // updateEvents runs in its own coroutine so that this function can go on to replay
            // subscriptions and then wait for the close reason while frames are being read.
            scope.launch {
                updateEvents()
            }
            // Replays every stored event on the new session, so channels subscribed before the
            // connect, or on a session that dropped, become active again.
            reSubscribe()

            // closeReason completes when the session closes. A null session also yields null here,
            // which is not SOCKET_CLOSE_CODE, so it leads to handleSocketError.
            val reason = session?.closeReason?.await()
            if (reason?.code == SOCKET_CLOSE_CODE) return

            handleSocketError()
        } catch (e: Exception) {
            handleSocketError()
        }
    }

    /**
     * Returns without changes when no session is active. Otherwise it copies and clears the set,
     * sends unsubscribe for each event and then subscribe for each, and subscribe adds the events
     * back. With {A, B}, the server gets unsubscribe A, unsubscribe B, subscribe A, subscribe B,
     * and the set ends as {A, B}. The copy is needed because both calls change the set while it is
     * being walked.
     */
    private suspend fun reSubscribe() {
        try {
            if (session?.isActive != true) return
            val events = subscriptions.toList()
            subscriptions.clear()

            events.forEach { event ->
                unsubscribe(event)
            }

            // subscribe also overwrites marketSymbol, so after this loop that field holds the
            // symbol of the last market event in the set's order.
            events.forEach { event ->
                subscribe(event)
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Closes the current session with SOCKET_CLOSE_CODE, so any initSocketSession still waiting on
     * that session's close reason returns instead of starting another retry. It then opens a new
     * session in a launched coroutine, and this function itself returns immediately.
     */
    private fun reconnectSession() {
        scope.launch {
            try {
                session?.close(CloseReason(SOCKET_CLOSE_CODE, ""))
                initSocketSession()
            } catch (e: Exception) {
                reportException(e)
            }
        }
    }

    /**
     * The event is added to subscriptions before sending, so it stays recorded even when the
     * session is null or the send throws, and reSubscribe sends it later. On a send failure the
     * function returns early, so the stored symbols are not updated.
     */
    suspend fun subscribe(event: SocketEvent) {
        try {
            subscriptions.add(event)
            session?.sendSerialized(
                SocketRequest(
                    action = "subscribe",
                    params = event.eventName,
                ),
            )
        } catch (e: Exception) {
            reportException(e)
            return
        }
        try {
            // Stores the symbol that updateEvents needs to rebuild the event name for market and
            // margin bonus messages. Other event types have no symbol to keep.
            when (event) {
                is SocketEvent.MarketDetailsChanges -> marketSymbol = event.marketSymbol
                is SocketEvent.MarketBuyOrdersChanges -> marketSymbol = event.marketSymbol
                is SocketEvent.MarketSellOrdersChanges -> marketSymbol = event.marketSymbol
                is SocketEvent.MarketTrades -> marketSymbol = event.marketSymbol
                is SocketEvent.MarginBonusChanged -> marginBonusSymbol = event.coinSymbol
                else -> {}
            }
            Timber.d("Android Subscribe -> ${event.eventName}")
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Removes the event from subscriptions before sending, so reSubscribe will not replay it even
     * if this send fails. The request is encoded here with the injected Json and sent as a text
     * frame, rather than through sendSerialized as in subscribe. marketSymbol and
     * marginBonusSymbol keep their values.
     */
    suspend fun unsubscribe(event: SocketEvent) {
        try {
            subscriptions.remove(event)
            this.session?.send(
                Frame.Text(
                    json.encodeToString(
                        SocketRequest.serializer(),
                        SocketRequest(
                            action = "unsubscribe",
                            params = event.eventName,
                        ),
                    ),
                ),
            )
        } catch (e: Exception) {
            reportException(e)
            return
        }
        try {
            Timber.d("Android UnSubscribe -> ${event.eventName}")
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Reads frames until the session's incoming channel closes. consumeEach cancels the channel if
     * the loop throws, and the outer catch reports the error, which ends reading for this session.
     * Non-text frames are ignored, and text that is neither the ping keyword nor valid JSON is
     * dropped.
     */
    private suspend fun updateEvents() {
        try {
            session?.incoming?.consumeEach { frame ->
                if (frame is Frame.Text) {
                    frame.readText().let { text ->
                        if (text == "ping") {
                            session?.sendSerialized(
                                SocketRequest("pong", ""),
                            )
                        } else if (isValidJson(text)) {
                            // The envelope is decoded first only to read its event name. If that
                            // decode fails, the error is reported and the event is left null.
                            val event = try {
                                json.decodeFromString(SocketBaseResponse.serializer(), text).event
                            } catch (e: Exception) {
                                reportException(e)
                                null
                            }
                            Timber.d("socket event received -> $event")
                            // Branches compare the received name with names built from the current
                            // marketSymbol and marginBonusSymbol, so messages for a symbol that is
                            // no longer the stored one fall through. when takes the first equal
                            // branch, and names with no branch do nothing.
                            when (event) {
                                SocketEvent.MarketDetailsChanges(marketSymbol).eventName -> {
                                    val marketDetails = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(
                                                MarketDetailsJson.serializer(),
                                            ),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.market
                                    // Emits null when decoding fails or the market field is
                                    // missing, so collectors must handle null as well as a value.
                                    // The margin bonus branch below behaves the same way.
                                    _marketDetails.emit(marketDetails)
                                }

                                SocketEvent.MarginBonusChanged(marginBonusSymbol).eventName -> {
                                    val marginBonus =
                                        try {
                                            json.decodeFromString(
                                                SocketResponse.serializer(
                                                    ProSocketMarginBonusDataJson.serializer(),
                                                ),
                                                text,
                                            )
                                        } catch (e: Exception) {
                                            reportException(e)
                                            null
                                        }?.data?.toDomainModel()?.marginBonus

                                    _marginBonus.emit(marginBonus)
                                }

                                SocketEvent.MarketBuyOrdersChanges(marketSymbol).eventName -> {
                                    val buyOrders = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(MarketOrdersWS.serializer()),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.marketOrders?.map { it.toDomainModel() }
                                    // Unlike the details branch, a failed decode emits nothing
                                    // here, so collectors keep the last list they received. The
                                    // sell order, trade, market and margin order and position
                                    // branches follow the same rule.
                                    if (buyOrders != null) {
                                        _buyOrders.emit(buyOrders)
                                    }
                                }

                                SocketEvent.MarketSellOrdersChanges(marketSymbol).eventName -> {
                                    val sellOrders = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(MarketOrdersWS.serializer()),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.marketOrders?.map { it.toDomainModel() }
                                    if (sellOrders != null) {
                                        _sellOrders.emit(sellOrders)
                                    }
                                }

                                SocketEvent.MarketTrades(marketSymbol).eventName -> {
                                    val trades = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(
                                                MarketTradesWS.serializer(),
                                            ),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.marketTrades?.map {
                                        // Each mapped trade gets a new random UUID as customId, so
                                        // two trades with the same price, amount and time still
                                        // have distinct ids. isGreen is always false when the item
                                        // is built here.
                                        MarketTradeItem(
                                            customId = UUID.randomUUID().toString(),
                                            price = it.price,
                                            amount = it.amount,
                                            createdAt = it.createdAt,
                                            isGreen = false,
                                        )
                                    }
                                    if (trades != null) {
                                        _marketTrades.emit(trades)
                                    }
                                }

                                SocketEvent.Markets.eventName -> {
                                    val item = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(MarketWS.serializer()),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.market?.toDomainModel()
                                    // Only non-null items reach _marketItem, and
                                    // subscribeToMarketUpdates passes on only those that are
                                    // MarketListItem.
                                    if (item != null) {
                                        _marketItem.emit(
                                            item.copy(
                                                price = item.price,
                                            ),
                                        )
                                    }
                                }

                                SocketEvent.PrivateOrdersChanged.eventName -> {
                                    val orders = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(
                                                ListSerializer(
                                                    SpotHistoryItemJson.serializer(),
                                                ),
                                            ),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.map { it.toDomainModel() }
                                    // A decode failure emits null instead of being skipped, the
                                    // same as the balance branch below.
                                    _spotHistory.emit(orders)
                                }

                                SocketEvent.AssetsBalanceCoin.eventName -> {
                                    val coin = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(BalanceWsObj.serializer()),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.coin
                                    _balance.emit(coin)
                                }

                                SocketEvent.MarginWalletCoinAsset.eventName -> {
                                    val wallet = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(MarginWalletWS.serializer()),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.coinAssetWS?.availableValue
                                    // The available value is not checked for null. It goes through
                                    // orPlaceholder with "0" and is emitted even when decoding
                                    // failed.
                                    _marginWallet.emit(wallet.orPlaceholder("0"))
                                }

                                SocketEvent.MarginOpenOrders.eventName -> {
                                    val orders = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(
                                                ListSerializer(
                                                    MarginOrderJson.serializer(),
                                                ),
                                            ),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.map {
                                        it.toDomainModel()
                                    }
                                    if (orders != null) {
                                        _marginOrders.emit(orders)
                                    }
                                }

                                SocketEvent.MarginOpenPositions.eventName -> {
                                    val positions = try {
                                        json.decodeFromString(
                                            SocketResponse.serializer(
                                                ListSerializer(
                                                    MarginPositionJson.serializer(),
                                                ),
                                            ),
                                            text,
                                        )
                                    } catch (e: Exception) {
                                        reportException(e)
                                        null
                                    }?.data?.map {
                                        it.toDomainModel()
                                    }
                                    if (positions != null) {
                                        _marginPositions.emit(positions)
                                    }
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when reading or emitting fails, and also on cancellation, since
            // CancellationException is an Exception and is reported here. Nothing here restarts
            // the read loop; reading starts again only with the next initSocketSession.
            reportException(e)
        }
    }
}
