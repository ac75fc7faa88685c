/*
 * Turns a message update payload into a MessageUpdatedEvent by finding the already stored message
 * through its fingerprint and decoding the new content according to that stored message's type. A
 * missing message, an unmapped type, unusable content or a parse failure each yields null instead
 * of an exception, so callers must handle a null result.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.Conversation;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatMessage.MessageType2;
import im.crisp.client.internal.event.MessageUpdatedEvent;
import im.crisp.client.internal.store.ChatMessageRepository;

import java.lang.reflect.Type;

/**
 * {@link JsonDeserializer} implementation for {@link MessageUpdatedEvent} objects sent from the
 * Crisp server.
 */
public final class MessageUpdatedDeserializer implements JsonDeserializer<MessageUpdatedEvent> {

  @Override
  public MessageUpdatedEvent deserialize(
      JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    try {
      JsonObject obj = json.getAsJsonObject();
      // A fingerprint string that is not a number throws NumberFormatException, an
      // IllegalArgumentException, which the catch below logs.
      long fingerprint = obj.getAsJsonPrimitive("fingerprint").getAsLong();
      // The type comes from the stored message, not the payload, so an update cannot change a
      // message's type and the message must already be in the repository.
      ChatMessage message = ChatMessageRepository.getInstance().findByFingerprint(fingerprint);

      if (message == null) {
        Crisp.log(
            Logger.Level.ERROR,
            "Crisp",
            "message:updated: message with fingerprint " + fingerprint + " not found, ignoring...");
        return null;
      }

      MessageType2 type = message.getType();
      // Null for any type that has no content class in the mapping.
      Class<?> contentClass = MessageType2.TYPE_TO_CLASS.get(type);

      if (contentClass == null) {
        Crisp.log(
            Logger.Level.ERROR,
            "Crisp",
            "message:updated: type field - expected one of [text, file, animation, audio, picker, field, carousel]"
                + " found "
                + type
                + ", ignoring...");
        return null;
      }

      JsonElement contentJson = obj.get("content");
      Conversation content;
      // Text content arrives as a bare string; any other shape makes content null, and the method
      // then returns null without logging.
      if (type == MessageType2.TEXT) {
        String text =
            contentJson.isJsonPrimitive() && contentJson.getAsJsonPrimitive().isString()
                ? contentJson.getAsString()
                : null;
        content = text != null ? new TextContent(text) : null;
      } else {
        // Every other type must send a JSON object; getAsJsonObject throws IllegalStateException
        // otherwise, which is caught and logged.
        content = context.deserialize(contentJson.getAsJsonObject(), contentClass);
      }

      if (content != null) {
        return new MessageUpdatedEvent(fingerprint, content);
      }
    } catch (ClassCastException
        | IllegalArgumentException
        | IllegalStateException
        | JsonParseException pEx) {
      String error = pEx.getLocalizedMessage();
      // An exception may carry no message, so a generic one keeps the log line readable.
      if (error == null) {
        error = "Error while parsing message";
      }
      Crisp.log(
          Logger.Level.ERROR,
          "Crisp",
          "message:updated: " + json + "\n" + error + " ignoring...");
    }
    return null;
  }
}
