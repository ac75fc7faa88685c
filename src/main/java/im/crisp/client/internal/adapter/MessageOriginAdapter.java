/*
 * Converts Message.Origin to and from a JSON string, writing with getValue and reading with
 * Origin.fromString.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.external.data.message.Message;

import java.lang.reflect.Type;

public final class MessageOriginAdapter implements JsonSerializer<Message.Origin>,
        JsonDeserializer<Message.Origin> {

    @Override
    public Message.Origin deserialize(JsonElement jsonElement,
                                 Type type,
                                 JsonDeserializationContext ctx) {
        // getAsString throws for objects and arrays, so only a primitive value reaches fromString;
        // a number arrives as its text.
        return Message.Origin.fromString(jsonElement.getAsString());
    }

    @Override
    public JsonElement serialize(Message.Origin origin,
                                 Type type,
                                 JsonSerializationContext ctx) {
        return new JsonPrimitive(origin.getValue());
    }
}
