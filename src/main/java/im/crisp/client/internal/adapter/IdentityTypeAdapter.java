/*
 * Converts a ChannelState to and from a JSON field that holds either the boolean false or one of
 * three fixed strings. serialize maps each constant to its JSON form and deserialize reverses that
 * mapping, so both switches must change together when a constant or string is added. Input of any
 * other shape surfaces as a JsonParseException.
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

import im.crisp.client.internal.data.MessageExtras.Actions2.ChannelState;

import java.lang.reflect.Type;

/**
 * Gson {@link JsonSerializer} and {@link JsonDeserializer} implementation for {@link
 * ChannelState}.
 */
public final class IdentityTypeAdapter
    implements JsonSerializer<ChannelState>, JsonDeserializer<ChannelState> {

  /**
   * Shared by both directions, so a spelling change here applies to writing and reading alike.
   */
  private static final String DEFAULT_VALUE = "default";
  private static final String EMAIL_VALUE = "email";
  private static final String PHONE_VALUE = "phone";

  @Override
  public JsonElement serialize(
      ChannelState src, Type typeOfSrc, JsonSerializationContext context) {
    switch (src) {
      case PROVIDED_OR_NOT_REQUIRED:
        return new JsonPrimitive(Boolean.FALSE);
      case UNDECIDED:
        return new JsonPrimitive(DEFAULT_VALUE);
      case EMAIL:
        return new JsonPrimitive(EMAIL_VALUE);
      case PHONE:
        return new JsonPrimitive(PHONE_VALUE);
      // Reached only by a constant not listed above; the resulting JSON null is rejected by
      // deserialize, so such a value does not round-trip.
      default:
        return JsonNull.INSTANCE;
    }
  }

  @Override
  public ChannelState deserialize(
      JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    try {
      JsonPrimitive primitive = json.getAsJsonPrimitive();
      // Only false is accepted; true is a boolean but skips both branches and reaches the
      // exception below.
      if (primitive.isBoolean() && !json.getAsBoolean()) {
        return ChannelState.PROVIDED_OR_NOT_REQUIRED;
      }
      if (primitive.isString()) {
        // A string other than the three known values falls out of this switch to the throw below.
        switch (json.getAsString()) {
          case DEFAULT_VALUE:
            return ChannelState.UNDECIDED;
          case EMAIL_VALUE:
            return ChannelState.EMAIL;
          case PHONE_VALUE:
            return ChannelState.PHONE;
        }
      }
      throw new JsonParseException(
          "identity field: expected false boolean or String, found " + json.getClass());
    } catch (IllegalStateException iEx) {
      // getAsJsonPrimitive throws IllegalStateException for objects, arrays and JSON null;
      // rewrapping it means callers only ever see JsonParseException.
      throw new JsonParseException(iEx);
    }
  }
}
