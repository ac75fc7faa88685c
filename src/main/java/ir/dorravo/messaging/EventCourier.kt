/*
 * Turns SDK calls for custom events, revenue, sessions, push tokens and deeplink re-attribution
 * into timestamped Event objects, each with a fresh id and the current network type, and hands
 * them to PostOffice.sendEvent. Session-bound events also carry the id and number from
 * SessionIdProvider, while SystemEvent instances carry neither. Custom event attributes and global
 * user attributes both pass through checkAttributesLimits, which reads its bounds from
 * ServerConfig, and are dropped with a warning when they fail. Session events are sent with
 * IMMEDIATE priority, and everything else with WHENEVER.
 */
package ir.dorravo.messaging

import android.util.Log
import collections.singletonMap
import ir.dorravo.UserConfiguration
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.session.LastSessionHolder
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.NetworkInfoHelper
import kotlin.text.Charsets

/* This class will create instances of `Event` and pass them to the `PostOffice`*/
internal class EventCourier(
    private val postOffice: PostOffice,
    private val sessionIdProvider: SessionIdProvider,
    private val serverConfig: ServerConfig,
    private val userConfiguration: UserConfiguration,
    private val lastSessionHolder: LastSessionHolder,
    private val networkInfoHelper: NetworkInfoHelper
) {

    //--------------------------------- Public Events Handling---------------------------------//
    fun newCustomEvent(name: EventName, attributes: EventAttributes?) {
        // A null attributes map is treated as empty, so it passes the size check and the event is
        // sent with no attributes.
        if (checkAttributesLimits(attributes.orEmpty())) {
            Mlog.info(
                "Event", "New custom event received",
                "Slug" to name,
                "Attributes" to attributes
            )
            postOffice.sendEvent(
                CustomEvent(
                    id = IdGenerator.generateId(),
                    sessionId = sessionIdProvider.sessionId,
                    sessionNum = sessionIdProvider.sessionNumber,
                    time = now(),
                    sendPriority = SendPriority.WHENEVER,
                    slug = name,
                    attributes = attributes.orEmpty(),
                    systemAttributes = emptyMap(),
                    connectionType = networkInfoHelper.networkType.name
                )
            )
        } else {
            // A rejected event is not queued or retried. The warning goes both to the internal log
            // and to the Android log, so app developers see it.
            Mlog.warn(
                "Event", "Event attributes exceed the limits. The event will be ignored",
                "EventName" to name
            )
            Log.w(
                "Metrix",
                "Event attributes exceed the Metrix limits. The event will be ignored. Event slug: $name"
            )
        }
    }

    /**
     * Revenue is sent without any attribute or value check, and when no currency is passed it
     * defaults to IRR.
     */
    fun newRevenue(
        slug: EventName,
        revenue: Double,
        currency: RevenueCurrency = RevenueCurrency.IRR,
        orderId: String?
    ) {
        Mlog.info(
            "Event", "New revenue received",
            "Slug" to slug,
            "Revenue" to revenue,
            "Currency" to currency,
            "OrderId" to orderId
        )
        postOffice.sendEvent(
            Revenue(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                time = now(),
                sendPriority = SendPriority.WHENEVER,
                slug = slug,
                orderId = orderId,
                revenue = revenue,
                currency = currency,
                connectionType = networkInfoHelper.networkType.name
            )
        )
    }

    fun newSession(firstSession: Boolean) {
        // Only the first session produces a SessionStartEvent, and for any other session this
        // method sends nothing.
        if (firstSession) {
            postOffice.sendEvent(
                SessionStartEvent(
                    id = IdGenerator.generateId(),
                    sessionId = sessionIdProvider.sessionId,
                    sessionNum = sessionIdProvider.sessionNumber,
                    time = now(),
                    sendPriority = SendPriority.IMMEDIATE,
                    connectionType = networkInfoHelper.networkType.name
                )
            )
        }
    }

    fun pushTokenReceived(token: String?) {
        // A null or empty token is ignored, so no FCM_TOKEN message is sent.
        if (!token.isNullOrEmpty()) {
            postOffice.sendEvent(
                SystemEvent(
                    id = IdGenerator.generateId(),
                    time = now(),
                    sendPriority = SendPriority.WHENEVER,
                    messageType = MetrixMessage.FCM_TOKEN,
                    data = singletonMap(FCM_TOKEN_KEY, token),
                    connectionType = networkInfoHelper.networkType.name
                )
            )
        }
    }

    fun callForReAttribution(token: String?) {
        if (!token.isNullOrEmpty()) {
            Mlog.info("Attribution", "Deeplink received. Calling for reAttribution")
            // The payload pairs the deeplink token with the end time of the last session,
            // converted with toMillis and sent as a string.
            postOffice.sendEvent(
                SystemEvent(
                    id = IdGenerator.generateId(),
                    time = now(),
                    sendPriority = SendPriority.WHENEVER,
                    messageType = MetrixMessage.DEEPLINK_RE_ATTRIBUTION,
                    data = mapOf(
                        "metrix_token" to token,
                        LAST_SESSION_KEY to lastSessionHolder.lastSessionEndTime.toMillis().toString()
                    ),
                    connectionType = networkInfoHelper.networkType.name
                )
            )
        }
    }

    fun sessionStopped(sessionFlow: List<SessionActivity>, stopTime: Time) {
        // The event time is the given stopTime, not now(). The sessionLength is the sum of all
        // activity durations, so activities of 3000 and 2000 give 5000, and an empty flow gives a
        // length of zero.
        postOffice.sendEvent(
            SessionStopEvent(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNum = sessionIdProvider.sessionNumber,
                time = stopTime,
                sendPriority = SendPriority.IMMEDIATE,
                sessionFlow = sessionFlow.map { it.name },
                sessionLength = sessionFlow.map { it.duration }.sum(),
                connectionType = networkInfoHelper.networkType.name
            )
        )
    }

    //--------------------------------- Public Configurations Handling ---------------------------------//
    fun setGlobalUserAttributes(attributes: UserAttributes?) {
        // User attributes are held to the same event attribute limits. When they fail, none of
        // them is added, not even those within bounds.
        if (checkAttributesLimits(attributes.orEmpty())) {
            userConfiguration.addUserGlobalAttributes(attributes.orEmpty())
        } else {
            Mlog.warn("Event", "User attributes exceed the limits. They will be ignored.")
            Log.w(
                "Metrix",
                "User attributes exceed the Metrix limits. They will be ignored."
            )
        }
    }

    //--------------------------------- Helper methods ---------------------------------//
    private fun checkAttributesLimits(attributes: Map<String, String>): Boolean {
        // The count is checked before any length, so an oversized map is rejected without
        // measuring its entries.
        if (attributes.size > serverConfig.config.maxEventAttributesCount) {
            return false
        }
        for ((key, value) in attributes) {
            // Lengths are measured in UTF-8 bytes, not characters. With a limit of 4, the key "ab"
            // (2 bytes) passes but "ñññ" (6 bytes) fails. The first key or value over the limit
            // rejects the whole map.
            if (key.toByteArray(Charsets.UTF_8).size > serverConfig.config.maxEventAttributesLength) {
                return false
            }
            if ((value)?.toByteArray(Charsets.UTF_8)?.size ?: 0 > serverConfig.config.maxEventAttributesLength) {
                return false
            }
        }
        return true
    }

    companion object {
        private const val FCM_TOKEN_KEY = "token"
        private const val LAST_SESSION_KEY = "last_session"
    }
}
