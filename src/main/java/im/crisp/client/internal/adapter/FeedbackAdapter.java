/*
 * Maps FeedbackState to and from its JSON form: DEFAULT, RATE and SUBMITTED become the strings
 * default, rate and submitted, and IGNORE becomes the boolean false. Each value written reads back
 * to the same state, and any other JSON form is rejected with JsonParseException.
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

public final class FeedbackAdapter implements JsonSerializer<MessageExtras.Actions2.FeedbackState>,
        JsonDeserializer<MessageExtras.Actions2.FeedbackState> {


    private static final String DEFAULT_VALUE = "default";
    private static final String RATE_VALUE = "rate";
    private static final String SUBMITTED_VALUE = "submitted";
    /**
     * A boolean, not a string: the wire form of IGNORE is false, and true has no meaning here.
     */
    private static final boolean IGNORE_VALUE = false;

    @Override
    public JsonElement serialize(MessageExtras.Actions2.FeedbackState feedbackState,
                                 Type type,
                                 JsonSerializationContext ctx) {
        switch (feedbackState) {
            case DEFAULT:
                return new JsonPrimitive(DEFAULT_VALUE);
            case RATE:
                return new JsonPrimitive(RATE_VALUE);
            case SUBMITTED:
                return new JsonPrimitive(SUBMITTED_VALUE);
            case IGNORE:
                return new JsonPrimitive(IGNORE_VALUE);
            default:
                // Any state not listed above is written as JSON null.
                return JsonNull.INSTANCE;
        }
    }

    @Override
    public MessageExtras.Actions2.FeedbackState deserialize(JsonElement jsonElement,
                                             Type type,
                                             JsonDeserializationContext ctx) throws JsonParseException {
        try {
            final JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
            // A true boolean, a number, or a string other than the three names falls through every
            // branch to the exception at the end. For example, "Rate" fails because the match is
            // case-sensitive.
            if (primitive.isBoolean()) {
                if (!jsonElement.getAsBoolean()) {
                    return MessageExtras.Actions2.FeedbackState.IGNORE;
                }
            } else if (primitive.isString()) {
                final String value = jsonElement.getAsString();
                switch (value) {
                    case SUBMITTED_VALUE:
                        return MessageExtras.Actions2.FeedbackState.SUBMITTED;
                    case RATE_VALUE:
                        return MessageExtras.Actions2.FeedbackState.RATE;
                    case DEFAULT_VALUE:
                        return MessageExtras.Actions2.FeedbackState.DEFAULT;
                }
            }
        } catch (IllegalStateException e) {
            // getAsJsonPrimitive throws IllegalStateException for arrays, objects and JSON null.
            // It is rethrown as JsonParseException, so callers see one failure type.
            throw new JsonParseException(e);
        }

        throw new JsonParseException("feedback field: expected " +
                IGNORE_VALUE + " boolean or String, found " + jsonElement.getClass());
    }
}
