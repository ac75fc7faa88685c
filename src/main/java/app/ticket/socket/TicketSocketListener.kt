/*
 * Turns raw socket payloads into ticket events on the service's event stream. Each listener is
 * bound to one Kind, which fixes the payload shape that call expects. Every argument is decoded on
 * its own with the service's json instance, mapped to a TicketSocketEvents value and pushed
 * through service.mutableEvents with tryEmit, whose result is ignored. A failure on one argument
 * is reported and skipped, so later arguments in the same call are still handled.
 */
package app.ticket.socket

import com.cytario.analytics.sentry.reportException
import com.cytario.services.lite.ticket.data.chat.remote.networking.model.MessageJson
import com.cytario.services.lite.ticket.data.socket.remote.networking.models.TicketEventJson
import com.cytario.services.lite.ticket.data.socket.remote.networking.models.TicketSocketDataJson
import com.cytario.services.lite.ticket.data.socket.remote.networking.models.TypingDataJson
import com.cytario.services.lite.ticket.data.socket.remote.networking.socket.TicketSocketServiceImpl
import com.cytario.services.lite.ticket.domain.types.MessageType
import com.cytario.services.lite.ticket.domain.types.TicketSocketEvents
import com.cytario.util.common.ext.orPlaceholder

import io.socket.emitter.Emitter

/**
 * A custom [Emitter.Listener] implementation for ticket socket events
 * Used to parse raw socket data and deserialize it to the appropriate models
 * Also, used to emit the resulting events to the service's event flow
 */
class TicketSocketListener(
    private val service: TicketSocketServiceImpl,
    private val kind: Kind,
) : Emitter.Listener {
    /**
     * Picks the branch in call, so a separate listener instance is needed for message events and
     * for typing events.
     */
    enum class Kind { Message, Typing }

    /**
     * Each argument is turned into a string before decoding, so it must print as JSON text, for
     * example the string form of a JSON object.
     */
    override fun call(vararg args: Any?) {
        when(kind) {
            Kind.Message -> {
                args.forEach { arg ->
                    try {
                        // The same text is decoded twice. First as TicketEventJson, whose type is
                        // in scope through run, then as TicketSocketDataJson for datas. A failure
                        // in either decode goes to the catch below for this argument only.
                        service.json.decodeFromString<TicketEventJson>(arg.toString()).run {
                            val ticket = service.json.decodeFromString<TicketSocketDataJson>(arg.toString()).datas
                            // A payload without datas emits nothing, even when its type is known.
                            if (ticket != null) {
                                // Missing content and createdAt fall back to "-" through
                                // orPlaceholder. When id is null, the content is used in its
                                // place, so a reply with content "hi" and no id gets the id "hi".
                                val message = MessageJson(
                                    message = ticket.content.orPlaceholder("-"),
                                    createAt = ticket.createdAt.orPlaceholder("-"),
                                    id = ticket.id ?: ticket.content.orPlaceholder("-"),
                                    image = ticket.image,
                                    parentId = ticket.ticketId,
                                )

                                // Only these two type values emit an event; any other value is
                                // dropped without a report.
                                when (type) {
                                    "ticket-reply" -> {
                                        service.mutableEvents.tryEmit(
                                            TicketSocketEvents.Message(
                                                message = MessageType.New(
                                                    msg = message.toDomainModel()
                                                )
                                            )
                                        )
                                    }

                                    "ticket-edit" -> {
                                        service.mutableEvents.tryEmit(
                                            TicketSocketEvents.Message(
                                                message = MessageType.Edited(
                                                    msg = message.toDomainModel()
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // The exception is reported and the loop moves on to the next argument.
                        e.reportException()
                    }
                }
            }

            Kind.Typing -> {
                args.forEach { arg ->
                    try {
                        service.json.decodeFromString<TypingDataJson>(arg.toString()).run {
                            // Comparing with true maps both a null status and false to not typing.
                            service.mutableEvents.tryEmit(TicketSocketEvents.Typing(status == true))
                        }
                    } catch (e: Exception) {
                        e.reportException()
                    }
                }
            }
        }
    }
}
