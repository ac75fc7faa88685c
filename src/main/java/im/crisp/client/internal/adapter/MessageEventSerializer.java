/*
 * Patches outgoing message events so that a text message carries its text as a plain "content"
 * string; other message types keep their serialized form, and incoming JSON is left as is.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.ChatMessage.MessageType2;
import im.crisp.client.internal.outbound.MessageEvent;

/**
 * An {@link ActionCallback} implementation for {@link MessageEvent} objects.
 */
public final class MessageEventSerializer extends ActionCallback<MessageEvent> {

  public MessageEventSerializer() {
    super(MessageEvent.class);
  }

  @Override
  public void fromJson(JsonElement json, MessageEvent data) {
    /* Do nothing */
  }

  @Override
  public void toJson(MessageEvent data, JsonElement json) {
    // For TEXT the content is cast to TextContent, and the existing JSON must be an object or
    // getAsJsonObject throws.
    if (data.getMessageType() == MessageType2.TEXT) {
      json.getAsJsonObject().add(
          "content",
          new JsonPrimitive(((TextContent) data.getContent()).getText()));
    }
  }
}
