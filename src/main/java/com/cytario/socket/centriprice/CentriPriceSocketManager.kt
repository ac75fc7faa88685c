/*
 * Keeps a WebSocket open to a price feed, sends connect, subscribe and unsubscribe commands as
 * JSON text frames, and republishes decoded price pushes as MarketTick values on a shared flow. A
 * single loop launched by start connects, waits out network loss and reconnects with exponential
 * backoff. The set of subscribed markets is guarded by the mutex and outlives each connection, so
 * every new session replays it. The subscribe methods can be called before or after start, because
 * a market is recorded even when no session exists to send it through.
 */
package com.cytario.socket.centriprice

import com.cytario.analytics.sentry.reportException
import com.cytario.socket.centriprice.model.ConnectBody
import com.cytario.socket.centriprice.model.ConnectCmd
import com.cytario.socket.centriprice.model.MarketTick
import com.cytario.socket.centriprice.model.PushEnvelope
import com.cytario.socket.centriprice.model.SubscribeBody
import com.cytario.socket.centriprice.model.SubscribeCmd
import com.cytario.socket.centriprice.model.UnsubscribeBody
import com.cytario.socket.centriprice.model.UnsubscribeCmd
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CentriPriceSocketManager(
	private val client: HttpClient,
	private val scope: CoroutineScope,
	private val networkUtil: NetworkConnectionUtil,
) {
	/**
	 * ignoreUnknownKeys lets pushes carry fields that PushEnvelope does not declare, and
	 * encodeDefaults writes default fields such as an empty ConnectBody.
	 */
	private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }
	private val requestIds = AtomicLong(1)
	private val subscribedMarkets = mutableSetOf<String>()
	private val mutex = Mutex()
	/**
	 * With no replay, a collector that joins late sees only later ticks; with DROP_OLDEST, emit
	 * never suspends, and a slow collector loses the oldest of 256 buffered ticks.
	 */
	private val tickFlow =
		MutableSharedFlow<MarketTick>(
			replay = 0,
			extraBufferCapacity = 256,
			onBufferOverflow = BufferOverflow.DROP_OLDEST,
		)

	/**
	 * Volatile because the connection loop writes this from Dispatchers.IO while stop and launched
	 * subscribe coroutines read it elsewhere.
	 */
	@Volatile
	private var session: DefaultClientWebSocketSession? = null
	private var job: Job? = null

	val ticks: SharedFlow<MarketTick> = tickFlow

	fun start() {
		// Calling start twice while the loop runs is a no-op, so only one connection loop exists.
		if (job?.isActive == true) return
		job =
			scope.launch(Dispatchers.IO) {
				var backoff = initialBackoff
				while (isActive) {
					if (!networkUtil.isConnected()) {
						delay(backoff)
						// The delay doubles up to the cap: 2, 4, 8, 16, 16 seconds.
						backoff = (backoff * 2).coerceAtMost(maxBackoff)
						continue
					}
					try {
						client.webSocket {
							session = this
							// A successful connect resets the backoff, so after that session ends
							// the loop waits 2 seconds and then doubles to 4.
							backoff = initialBackoff

							val connectCmd =
								ConnectCmd(
									id = requestIds.getAndIncrement(),
									connect = ConnectBody(),
								)
							sendCommand(json.encodeToString(connectCmd))
							// Connect is sent first so the server sees it before any replayed
							// subscribe.
							reSubscribeExistingMarkets()

							listenForMessages()
						}
					} catch (e: CancellationException) {
						// Cancellation from stop ends the loop instead of reconnecting.
						break
					} catch (e: Exception) {
						// Reconnects after the backoff below.
					} finally {
						// Runs after a normal close, a failure or cancellation, so a stale session
						// is never reused by sendCommand.
						session?.close()
						session = null
						if (isActive) {
							delay(backoff)
							backoff = (backoff * 2).coerceAtMost(maxBackoff)
						}
					}
				}
			}
	}

	private suspend fun DefaultClientWebSocketSession.listenForMessages() {
		for (frame in incoming) {
			// Frames other than text, such as binary frames, are dropped.
			if (coroutineContext.isActive && frame is Frame.Text) {
				handleTextFrame(frame)
			}
		}
	}

	private suspend fun reSubscribeExistingMarkets() {
		// The set is copied under the lock so the sends run without holding the mutex.
		val marketsSnapshot = mutex.withLock { subscribedMarkets.toList() }
		marketsSnapshot.forEach { market ->
			scope.launch { runCatching { subscribeMarket(market) } }
		}
	}

	private suspend fun subscribeMarket(market: String) {
		// The channel name is the fixed prefix plus the market key, for example
		// "price-prod:btcusdt".
		val channel = "price-prod:$market"
		val cmd =
			SubscribeCmd(
				id = requestIds.getAndIncrement(),
				subscribe = SubscribeBody(channel = channel),
			)
		sendCommand(json.encodeToString(cmd))
	}

	private suspend fun unsubscribeMarket(market: String) {
		val channel = "price-prod:$market"
		val cmd =
			UnsubscribeCmd(
				id = requestIds.getAndIncrement(),
				unsubscribe = UnsubscribeBody(channel = channel),
			)
		sendCommand(json.encodeToString(cmd))
	}

	private suspend fun handleTextFrame(frame: Frame.Text) {
		val raw = frame.readText()
		// An empty object is the server's ping and is answered with the same.
		if (raw.equals("{}", ignoreCase = true)) {
			sendPong()
			return
		}
		try {
			val envelope = json.decodeFromString<PushEnvelope>(raw)
			emitMarketTick(envelope)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			reportException(e)
		}
	}

	private suspend fun emitMarketTick(envelope: PushEnvelope) {
		// A frame with no push section emits nothing, and missing payload fields become empty
		// strings.
		val push = envelope.push ?: return
		val payload = push.pub?.data
		val channelName = push.channel.orEmpty()
		// Symbol "BTC" with quote "USDT" yields market "btcusdt", the same form subscribeMarkets
		// stores.
		val symbol = payload?.symbol.orEmpty().lowercase()
		val base = payload?.quote.orEmpty().lowercase()
		val price = payload?.price.orEmpty()
		val change = payload?.change.orEmpty()
		val tick =
			MarketTick(
				channel = channelName,
				market = "$symbol$base",
				symbol = symbol,
				quote = base,
				price = price,
				change = change,
				changeInOneWeek = payload?.changeInOneWeek,
				changeInOneMonth = payload?.changeInOneMonth,
				changeIn3Month = payload?.changeIn3Month,
				offset = push.pub?.offset ?: 0L,
			)
		tickFlow.emit(tick)
	}

	private suspend fun sendCommand(raw: String) {
		// With no open session the command is silently dropped; subscriptions are still kept in
		// the set and replayed on the next connect.
		val current = session ?: return
		if (!current.isActive) return
		// The whole JSON text, keys and values alike, is lowercased before sending.
		val normalized = raw.lowercase().trim()
		current.send(Frame.Text(normalized))
	}

	private suspend fun sendPong() {
		runCatching { session?.send(Frame.Text("{}")) }
	}

	suspend fun stop() {
		// The loop is cancelled and awaited before closing, so its finally block cannot race with
		// the close below.
		job?.cancelAndJoin()
		job = null
		try {
			session?.close(CloseReason(CloseReason.Codes.NORMAL, "Client disconnected"))
		} catch (e: Exception) {
		} finally {
			session = null
			// Clearing the set means a later start begins with no subscriptions.
			mutex.withLock { subscribedMarkets.clear() }
		}
	}

	suspend fun subscribeMarkets(vararg markets: String) {
		if (markets.isEmpty()) return
		val normalizedMarkets =
			markets
				.map { it.trim().lowercase() }
				.filter { it.isNotEmpty() }
				.toSet()
		// Only markets not already in the set are added and sent, so duplicates cause no repeated
		// subscribe command.
		val newMarkets =
			mutex.withLock {
				if (normalizedMarkets.isEmpty()) {
					emptySet()
				} else {
					(normalizedMarkets - subscribedMarkets).also { diff ->
						if (diff.isNotEmpty()) {
							subscribedMarkets.addAll(diff)
						}
					}
				}
			}
		// Each send runs in its own coroutine and its failure is swallowed; the market stays
		// recorded either way.
		newMarkets.forEach { market ->
			scope.launch { runCatching { subscribeMarket(market) } }
		}
	}

	suspend fun subscribeSymbols(vararg symbols: String) {
		if (symbols.isEmpty()) return
		// Each symbol is paired with every quote currency, so " BTC " becomes "btcirt" and
		// "btcusdt".
		val markets =
			symbols
				.asSequence()
				.map { it.trim().lowercase() }
				.filter { it.isNotEmpty() }
				.flatMap { symbol ->
					quoteCurrencies.map { quote -> "$symbol$quote" }
				}.filterTo(mutableListOf()) { it.isNotEmpty() }
		if (markets.isNotEmpty()) {
			subscribeMarkets(*markets.toTypedArray())
		}
	}

	suspend fun unsubscribeAllMarkets() {
		val marketsToUnsubscribe =
			mutex.withLock {
				if (subscribedMarkets.isEmpty()) {
					emptySet()
				} else {
					// The set is cleared under the lock before the sends, so a concurrent
					// subscribe of the same market is treated as new.
					subscribedMarkets.toSet().also { subscribedMarkets.clear() }
				}
			}
		marketsToUnsubscribe.forEach { market ->
			scope.launch { runCatching { unsubscribeMarket(market) } }
		}
	}

	companion object {
		private val initialBackoff = 2.seconds
		private val maxBackoff = 16.seconds
		private val quoteCurrencies = listOf("irt", "usdt")
	}
}
