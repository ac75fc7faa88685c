/*
 * Wraps one of many small actions in a single function object: caseId picks a branch in invoke,
 * and receiver and argument are cast to whatever that branch needs. Most branches cast receiver to
 * a one-argument callback and pass it the argument or a value built from it. Other branches do
 * standalone work: extracting a URL path, building serializer descriptors, handling HTTP/2
 * listener and settings updates, and closing websocket resources. Case 27 passes a new case-28
 * instance to connection.j.execute, and both share one ObjectRef holding the merged settings.
 */
package com.garlania.bit24.presentation.component

import android.content.Context
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiAction
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiModel
import com.cytario.core.domain.model.market_sort.SortDirection
import com.cytario.core.domain.model.pro.ProOrderBookDisplayType
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.services.bot.domain.entity.bots.Bot
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import com.cytario.services.club.domain.club.entities.CategoryGame
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.services.lite.ticket.domain.entities.Message
import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import com.cytario.spot_trade.core.GuideVideo
import com.cytario.spot_trade.core.TradeTypeData
import com.cytario.util.common.ext.open
import io.ktor.client.engine.cio.CIOEngine
import io.ktor.http.Url
import java.io.Closeable
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.f
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import okhttp3.internal.ws.RealWebSocket

/**
 * The compiler cannot check that caseId, receiver and argument fit together, so a wrong pairing
 * fails only when invoke runs, usually with a ClassCastException.
 */
class ActionLambda(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Callback branches return the callback's result, while cases 14, 15, 17–22 and 28 return
     * computed values; any caseId not listed, including negative ones, reaches the else branch.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> (receiver as (MarginPositionStatus) -> Unit)(argument as MarginPositionStatus)
            1 -> (receiver as (OTCOrderType) -> Unit)(argument as OTCOrderType)
            2 -> (receiver as (OTCOrderStatus) -> Unit)(argument as OTCOrderStatus)
            3 -> (receiver as (SpotSide) -> Unit)(argument as SpotSide)
            4 -> (receiver as (SpotStatus) -> Unit)(argument as SpotStatus)
            // The bot's dash-separated coin string is reformatted for the dialog, so "BTC-USDT"
            // becomes "BTC, USDT".
            5 -> (receiver as (SmartRebalanceBotsDetailsUiAction) -> Unit)(
                SmartRebalanceBotsDetailsUiAction.ShowFinishBotDialog(
                    (argument as SmartRebalanceBotsDetailsUiModel).bot.coins.split(
                        "-"
                    ).joinToString(", ")
                )
            )

            6 -> (receiver as (ProOrderBookDisplayType) -> Unit)(argument as ProOrderBookDisplayType)
            7 -> (receiver as (SmallBalance) -> Unit)(argument as SmallBalance)
            // Only the bot's id reaches the callback, not the bot itself.
            8 -> (receiver as (String) -> Unit)((argument as SmartRebalanceBot).id)
            9 -> (receiver as (AssetCoin) -> Unit)(argument as AssetCoin)
            // If the data or its video is null, the callback is skipped and Unit is still
            // returned.
            10 -> {
                val tradeTypeData = argument as TradeTypeData?
                if (tradeTypeData != null) {
                    val video = tradeTypeData.video
                    if (video != null) {
                        (receiver as (GuideVideo.MarketGuide) -> Unit)(
                            GuideVideo.MarketGuide(
                                video,
                                tradeTypeData.category.id,
                                tradeTypeData.coverImage
                            )
                        )
                    }
                }
                Unit
            }

            // Unlike most cases, receiver here holds the data and argument holds the Context;
            // nothing opens when the link is null.
            11 -> {
                val tradeTypeData = receiver as TradeTypeData?
                val link = tradeTypeData?.link
                if (link != null) {
                    (argument as Context).open(link)
                }
                Unit
            }

            12 -> (receiver as (String) -> Unit)((argument as Bot).id)
            // The value returned by remove is discarded, and removing a missing key has no effect.
            13 -> {
                (receiver as CIOEngine).endpoints.remove(argument as String)
                Unit
            }

            // Returns "" when the list is empty or the URL has no '/' after the authority;
            // otherwise returns the path without its query or fragment.
            14 -> {
                val arrayList = receiver as ArrayList<*>
                val url = argument as Url
                if (arrayList.isEmpty()) {
                    ""
                } else {
                    // The path starts after "<protocol>://"
                    val pathSearchStart = url.protocol.name.length + 3
                    val urlString = url.urlString
                    val pathStart = urlString.indexOf('/', pathSearchStart)

                    if (pathStart == -1) {
                        ""
                    } else {
                        val charArray = charArrayOf('?', '#')
                        val pathEnd = urlString.indexOfAny(charArray, pathStart)

                        if (pathEnd == -1) {
                            urlString.substring(pathStart)
                        } else {
                            urlString.substring(pathStart, pathEnd)
                        }
                    }
                }
            }

            // Ordinals 0–3 select daily, weekly, monthly or yearly change; any other ordinal
            // throws, so each new constant in TimeIntervalOptions needs its own branch here.
            15 -> (receiver as TimeIntervalOptions).ordinal.let { ordinal ->
                (argument as CoinPricing).run {
                    when (ordinal) {
                        0 -> dailyChange
                        1 -> weeklyChange
                        2 -> monthlyChange
                        3 -> yearlyChange
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            16 -> (receiver as (TicketPriority) -> Unit)(argument as TicketPriority)
            17 -> (receiver as Regex).a(argument as CharSequence)
            // Only builds and returns the message text; this branch throws nothing.
            18 -> "Only found ${(receiver as Ref.IntRef).element} digits in a row, but need to parse ${(argument as NumberSpanParserOperation).b()}"
            // The descriptor has sealed kind, no type parameters and an empty builder, so it has
            // zero elements; argument is unused.
            19 -> buildSerialDescriptor(
                receiver as String,
                PolymorphicKind.SEALED,
                *arrayOf<SerialDescriptor>()
            ) { }

            // A descriptor set on the serializer always wins; otherwise a fresh EnumDescriptor is
            // built on every call, named by argument, with one element per constant name and none
            // marked optional.
            20 -> {
                val enumSerializer = receiver as EnumSerializer<*>
                var serialDescriptor: SerialDescriptor? = enumSerializer.overriddenDescriptor
                if (serialDescriptor == null) {
                    val values = enumSerializer.values
                    val enumDescriptor = EnumDescriptor(argument as String, values.size)
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                    serialDescriptor = enumDescriptor
                }
                serialDescriptor
            }

            // Same as case 19, but with object kind, which suits a serializer with no fields.
            21 -> buildSerialDescriptor(
                receiver as String,
                StructureKind.OBJECT,
                *arrayOf<SerialDescriptor>()
            ) { }

            // Maps each alternative JSON name to its element index; per element, only the last
            // JsonNames annotation counts.
            22 -> {
                val serialDescriptor = receiver as SerialDescriptor
                val json = argument as Json
                val linkedHashMap = LinkedHashMap<String, Int>()
                serialDescriptor.f(json)
                val elementsCount = serialDescriptor.elementsCount
                var index = 0
                while (true) {
                    if (index >= elementsCount) {
                        break
                    }
                    val annotations = serialDescriptor.getElementAnnotations(index)
                    val jsonNames = annotations.filterIsInstance<JsonNames>()
                    // A name that repeats across elements keeps its first map position but takes
                    // the later index: names a,b on element 0 and b on element 2 give {a=0, b=2}.
                    jsonNames.lastOrNull()?.names?.forEach { name -> linkedHashMap[name] = index }
                    index++
                }

                // With no alternative names at all, emptyMap is returned instead of the empty
                // LinkedHashMap.
                if (linkedHashMap.isEmpty()) {
                    emptyMap()
                } else {
                    linkedHashMap
                }
            }

            // The callback gets the attachment when there is one, otherwise the text content.
            23 -> {
                val message = argument as Message
                (receiver as (Any?) -> Unit)(
                    if (message.attachment != null) {
                        message.attachment
                    } else {
                        message.content
                    }
                )
            }

            // Clicking cycles the direction: null to Ascending, Ascending to Descending,
            // Descending back to null.
            24 -> {
                val sortDirection = argument as SortDirection?
                (receiver as (SortDirection?) -> Unit)(
                    when {
                        sortDirection == SortDirection.Ascending -> {
                            SortDirection.Descending
                        }

                        sortDirection == SortDirection.Descending -> {
                            null
                        }

                        sortDirection == null -> {
                            SortDirection.Ascending
                        }

                        else -> throw NoWhenBranchMatchedException()
                    })
            }

            25 -> (receiver as (CategoryGame) -> Unit)(argument as CategoryGame)
            // If the listener throws an IOException, the failure is logged and the stream is
            // closed with PROTOCOL_ERROR; an IOException from that close is ignored. Other
            // exceptions propagate.
            26 -> {
                try {
                    (receiver as Http2Connection).listener.onStream(argument as Http2Stream)
                } catch (e: IOException) {
                    Platform.get().j(
                        4,
                        "Http2Connection.Listener failure for " + (receiver as Http2Connection).connectionName,
                        e
                    )

                    try {
                        (argument as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }

            // Builds the new peer settings from the previous ones with the incoming ones merged on
            // top. Locks are taken writer first, then connection, and must keep this order.
            27 -> {
                val readerRunnable = receiver as Http2Connection.ReaderRunnable
                val settings = argument as Settings
                val newPeerSettings = Ref.ObjectRef<Settings>()
                val connection = readerRunnable.`this$0`
                var delta = 0L
                var streamsToNotify: Array<Http2Stream>? = null
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.s
                        val mergedSettings = Settings()
                        mergedSettings.merge(previousPeerSettings)
                        mergedSettings.merge(settings)
                        newPeerSettings.element = mergedSettings
                        delta = mergedSettings.a().toLong() - previousPeerSettings.a()
                        // Streams are copied while the lock is held, and only when the a()
                        // difference is nonzero and streams exist, so they are updated later
                        // without holding the connection locks.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        connection.s = newPeerSettings.element
                        // The ObjectRef is shared with case 28, which reads the merged settings
                        // from it.
                        connection.j.execute(
                            connection.connectionName + " onSettings",
                            block = ActionLambda(28, connection, newPeerSettings) as () -> Unit
                        )
                    }
                    // A failed write closes the whole connection, using PROTOCOL_ERROR as both
                    // codes.
                    try {
                        connection.writer.a(newPeerSettings.element)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        connection.close(code, code, e)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            // delta can be negative; only a positive one wakes threads waiting on
                            // the stream's monitor.
                            stream.e += delta
                            if (delta > 0L) {
                                (stream as Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }

            // Forwards the merged settings stored by case 27 to the listener and returns its
            // result.
            28 -> {
                val http2Connection = receiver as Http2Connection
                val ref = argument as Ref.ObjectRef<*>

                val listener = http2Connection.listener
                listener.onSettings(http2Connection, ref.element as Settings)
            }

            else -> {
                // Closes the closeable first, then the websocket streams if present, both quietly,
                // so close failures never propagate.
                val closeableRef = receiver as Ref.ObjectRef<*>
                val streamsRef = argument as Ref.ObjectRef<*>
                (closeableRef.element as Closeable).closeQuietly()
                val streams = streamsRef.element as RealWebSocket.Streams?
                if (streams != null) {
                    streams.closeQuietly()
                }
                Unit
            }
        }
    }

    /**
     * Takes the argument before the function and swaps them into the primary order, so receiver
     * always holds the function.
     */
    constructor(caseId: Int, argument: Any?, function: Function1<*, *>) : this(caseId, function, argument)
}
