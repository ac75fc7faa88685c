/*
 * Maps GameState to and from JSON: ALREADY_PLAYED_OR_DECLINED is the boolean false, POSSIBLE is
 * the string default, and JSON null reads as a null state. Other states are written as JSON null,
 * and any other input, including true, fails with JsonParseException.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.MessageExtras;

import java.lang.reflect.Type;

public final class GameAdapter implements JsonSerializer<MessageExtras.Actions2.GameState>,
        JsonDeserializer<MessageExtras.Actions2.GameState> {


    private static final String DEFAULT_VALUE = "default";

    @Override
    public JsonElement serialize(MessageExtras.Actions2.GameState gameState,
                                 Type type,
                                 JsonSerializationContext ctx) {
        switch (gameState) {
            case ALREADY_PLAYED_OR_DECLINED:
                return new JsonPrimitive(false);
            case POSSIBLE:
                return new JsonPrimitive(DEFAULT_VALUE);
            default:
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public MessageExtras.Actions2.GameState deserialize(JsonElement jsonElement,
                                                  Type type,
                                                  JsonDeserializationContext ctx) throws JsonParseException {
        // Handled before getAsJsonPrimitive, which would throw on JsonNull.
        if (jsonElement instanceof JsonNull) {
            return null;
        }

        try {
            final JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                // true is rejected: only false carries meaning here, so true falls through to the
                // exception.
                if (!jsonElement.getAsBoolean()) {
                    return MessageExtras.Actions2.GameState.ALREADY_PLAYED_OR_DECLINED;
                }
            } else if (primitive.isString() && DEFAULT_VALUE.equals(jsonElement.getAsString())) {
                return MessageExtras.Actions2.GameState.POSSIBLE;
            }
        } catch (IllegalStateException e) {
            // Arrays and objects make getAsJsonPrimitive throw IllegalStateException, which is
            // rewrapped so callers only see JsonParseException.
            throw new JsonParseException(e);
        }

        throw new JsonParseException("game field: expected false boolean, " +
                DEFAULT_VALUE + " String or null, found " + jsonElement.getClass());
    }
}
