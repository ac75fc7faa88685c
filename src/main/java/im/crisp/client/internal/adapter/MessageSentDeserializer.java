/*
 * Supplies the event factory for the "message:sent" event: the shared message decoding in
 * AbstractMessageDeserializer hands over the parsed fields, and this class wraps them in a
 * MessageSentEvent.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.content.Conversation;
import im.crisp.client.internal.data.ChatMessage.MessageSender;
import im.crisp.client.internal.data.ChatMessage.MessageStatus;
import im.crisp.client.internal.data.ChatMessage.MessageType2;
import im.crisp.client.internal.data.MessageMeta;
import im.crisp.client.internal.event.MessageSentEvent;
import im.crisp.client.internal.preview.Attachment;

import java.util.Date;
import java.util.List;

/**
 * {@link JsonDeserializer} implementation for {@link MessageSentEvent} objects sent from the Crisp
 * server.
 */
public final class MessageSentDeserializer extends AbstractMessageDeserializer<MessageSentEvent> {

  public MessageSentDeserializer() {
    // Sets the inherited eventName to the event this subclass handles.
    eventName = "message:sent";
  }

  @Override
  public MessageSentEvent create(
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
      boolean automated) {
    // Neither removed nor automated is forwarded; the event gets the first ten values in the order
    // they arrive here.
    return new MessageSentEvent(
        content, fingerprint, from, isMe, origin, preview, timestamp, type, read, user);
  }
}
