/*
 * Writes a MessageStatus as a bare JSON string holding its value and rebuilds it from that string,
 * so the wrapper never appears as a nested object.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.ChatMessage.MessageStatus;

import java.lang.reflect.Type;

public class MessageOriginTypeAdapter
    implements JsonSerializer<MessageStatus>, JsonDeserializer<MessageStatus> {

  @Override
  public MessageStatus deserialize(
      final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
    // getAsString also accepts non-string primitives, so a number such as 3 becomes the origin
    // "3".
    final String origin = json.getAsString();
    return new MessageStatus(origin);
  }

  @Override
  public JsonElement serialize(
      final MessageStatus src, final Type typeOfSrc, final JsonSerializationContext context) {
    return new JsonPrimitive(src.getValue());
  }
}
