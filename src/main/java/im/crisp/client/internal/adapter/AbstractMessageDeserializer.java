package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import im.crisp.client.internal.data.ChatMessage.MessageSender;
import im.crisp.client.internal.data.ChatMessage.MessageStatus;
import im.crisp.client.internal.data.ChatMessage.MessageType2;
import im.crisp.client.internal.data.MessageMeta;
import im.crisp.client.internal.preview.Attachment;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Base Gson {@link JsonDeserializer} implementation for message events with {@link ChatMessage}
 * data.
 */
abstract class AbstractMessageDeserializer<T> implements JsonDeserializer<T> {

  /**
   * Set by each subclass constructor; used only in log messages.
   */
  @NonNull protected String eventName;

  public AbstractMessageDeserializer() {}

  /**
   * Returns null instead of throwing when the type is unknown, content is unusable or a field
   * fails to parse, so one bad message is logged and skipped.
   */
  @Override
  public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    try {
      JsonObject obj = json.getAsJsonObject();
      // fingerprint, from, origin and timestamp are required: a missing key leaves a null
      // primitive here and fails on use, ending in the catch below.
      long fingerprint = obj.getAsJsonPrimitive("fingerprint").getAsLong();
      MessageSender from = context.deserialize(obj.getAsJsonPrimitive("from"), MessageSender.class);
      // Optional flags default to false when the key is absent.
      boolean isMe = obj.has("is_me") && obj.getAsJsonPrimitive("is_me").getAsBoolean();
      MessageStatus origin =
          context.deserialize(obj.getAsJsonPrimitive("origin"), MessageStatus.class);

      List<Attachment> preview = null;
      if (obj.has("preview")) {
        JsonElement previewJson = obj.get("preview");
        // An explicit JSON null preview is treated like a missing one and leaves preview null.
        if (!previewJson.isJsonNull()) {
          preview =
              context.deserialize(obj.getAsJsonArray("preview"), ChatMessage.PREVIEW_LIST_TYPE);
        }
      }

      boolean read = obj.has("read") && obj.getAsJsonPrimitive("read").getAsBoolean();
      Date timestamp = context.deserialize(obj.getAsJsonPrimitive("timestamp"), Date.class);
      MessageMeta user = context.deserialize(obj.getAsJsonObject("user"), MessageMeta.class);
      boolean removed = obj.has("removed") && obj.getAsJsonPrimitive("removed").getAsBoolean();
      boolean automated =
          obj.has("automated") && obj.getAsJsonPrimitive("automated").getAsBoolean();
      MessageType2 type = context.deserialize(obj.getAsJsonPrimitive("type"), MessageType2.class);
      // A type with no mapped content class is logged and dropped, not an error.
      Class<?> contentClass = MessageType2.TYPE_TO_CLASS.get(type);

      if (contentClass == null) {
        Crisp.log(
            Logger.Level.ERROR,
            "Crisp",
            eventName + ": type field - expected one of [text, file, animation, audio, picker, field, carousel]"
                + " found "
                + type
                + ", ignoring...");
        return null;
      }

      JsonElement contentJson = obj.get("content");
      Conversation content;
      // Text content arrives as a bare string, not an object; a non-string value gives null
      // content and the message is dropped.
      if (type == MessageType2.TEXT) {
        String text =
            contentJson.isJsonPrimitive() && contentJson.getAsJsonPrimitive().isString()
                ? contentJson.getAsString()
                : null;
        content = text != null ? new TextContent(text) : null;
      } else {
        content = context.deserialize(contentJson.getAsJsonObject(), contentClass);
      }

      // Null content falls through to the final return null without a log line.
      if (content != null) {
        return create(
            content,
            fingerprint,
            from,
            isMe,
            origin,
            preview,
            timestamp,
            type,
            read,
            user,
            removed,
            automated);
      }
    } catch (ClassCastException
        | IllegalArgumentException
        | IllegalStateException
        | JsonParseException pEx) {
      String error = pEx.getLocalizedMessage();
      if (error == null) {
        error = "Error while parsing message";
      }
      Crisp.log(Logger.Level.ERROR, "Crisp", eventName + ": " + json + "\n" + error + " ignoring...");
    }
    return null;
  }

  /**
   * Subclasses build the concrete event; each may ignore flags it has no use for.
   */
  public abstract T create(
      @NonNull Conversation content,
      long fingerprint,
      @NonNull MessageSender from,
      boolean isMe,
      @NonNull MessageStatus origin,
      @Nullable List<Attachment> preview,
      @NonNull Date timestamp,
      @NonNull MessageType2 type,
      boolean read,
      @Nullable MessageMeta user,
      boolean removed,
      boolean automated);
}
