/*
 * Turns a JSON object into a ChatMessage. The superclass deserializer does the main parse, and
 * this class then reads six more values from the same object and sets them on the result: send
 * timestamp, delivering, delivery failed, both streak flags and read mark. create passes its
 * arguments unchanged to the ChatMessage constructor. A malformed extra value never fails the
 * whole parse, because the message is still returned.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_common.a_2;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.Conversation;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.MessageMeta;
import im.crisp.client.internal.model.Attachment;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Custom Gson type adapter that parses ChatMessage and also reads its transient fields
 */
public final class ChatMessageAdapter extends AbstractMessageDeserializer<ChatMessage> {

    public ChatMessageAdapter() {
        // eventName is an inherited field; here it also prefixes the text built when the extra
        // values cannot be read.
        this.eventName = "ChatMessage";
    }

    @Override
    public ChatMessage create(@NonNull Conversation conversation,
                              long fingerprint,
                              @NonNull ChatMessage.MessageSender from,
                              boolean read,
                              @NonNull ChatMessage.MessageStatus origin,
                              @Nullable List<Attachment> attachments,
                              @NonNull Date timestamp,
                              @NonNull ChatMessage.MessageType2 type,
                              boolean edited,
                              @Nullable MessageMeta meta,
                              boolean isFirstMessageStreak,
                              boolean isLastMessageStreak) {
        // Passes every argument, in the same order, to the ChatMessage constructor, with no
        // defaults or checks added.
        return new ChatMessage(conversation,
                fingerprint,
                from,
                read,
                origin,
                attachments,
                timestamp,
                type,
                edited,
                meta,
                isFirstMessageStreak,
                isLastMessageStreak);
    }

    @Override
    public ChatMessage deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext ctx)
            throws JsonParseException {
        // A null result from the superclass skips all extra reads and is returned as is.
        ChatMessage message = super.deserialize(jsonElement, type, ctx);

        if (message != null) {
            try {
                // Handling transient fields
                final JsonObject jsonMessage = jsonElement.getAsJsonObject();

                final JsonElement sendTimestampJson = jsonMessage.has("sendTimestamp") ?
                        jsonMessage.get("sendTimestamp") : null;
                // An absent key or a JSON null gives null. Otherwise the primitive is parsed by
                // whatever Date adapter the context holds, and a non-primitive value such as an
                // object throws IllegalStateException into the catch below.
                final Date sendTimestamp = (sendTimestampJson != null && !(sendTimestampJson instanceof JsonNull)) ?
                        ctx.deserialize(sendTimestampJson.getAsJsonPrimitive(), Date.class) : null;
                // Each flag defaults to false when its key is missing.
                final boolean delivering = jsonMessage.has("delivering") &&
                        jsonMessage.n("delivering").getAsBoolean();
                final boolean deliveryFailed = jsonMessage.has("deliveryFailed") &&
                        jsonMessage.n("deliveryFailed").getAsBoolean();
                final boolean isFirstMessageStreak = jsonMessage.has("isFirstMessageStreak") &&
                        jsonMessage.n("isFirstMessageStreak").getAsBoolean();
                final boolean isLastMessageStreak = jsonMessage.has("isLastMessageStreak") &&
                        jsonMessage.n("isLastMessageStreak").getAsBoolean();
                final boolean displayReadMark = jsonMessage.has("displayReadMark") &&
                        jsonMessage.n("displayReadMark").getAsBoolean();

                // All values are read before any setter runs, so a failure while reading leaves
                // every extra field as the constructor set it. With no sendTimestamp, the send
                // time equals the message timestamp: a message stamped 10:00 also reports 10:00 as
                // sent.
                message.setSendTimestamp(sendTimestamp != null ? sendTimestamp : message.getTimestamp());
                message.setDelivering(delivering);
                message.setDeliveryFailed(deliveryFailed);
                message.setFirstMessageStreak(isFirstMessageStreak);
                message.setLastMessageStreak(isLastMessageStreak);
                message.setDisplayReadMark(displayReadMark);
            } catch (IllegalStateException | JsonParseException e) {
                // The error is not rethrown. Its text falls back to a fixed phrase when the
                // exception has no message, and the message built by the superclass is still
                // returned.
                final String error = e.getLocalizedMessage();
                a_2.w(new StringBuilder().append(this.eventName).append(": ").append(jsonElement).append("\n"),
                        error != null ? error : "Error while parsing transient fields of message",
                        " ignoring...", Logger.Level.WARN, "Crisp");
            }
        }

        return message;
    }

}
