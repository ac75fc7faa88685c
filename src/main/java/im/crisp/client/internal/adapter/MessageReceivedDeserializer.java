/*
 * Supplies the event factory for the "message:received" event: the shared message decoding in
 * AbstractMessageDeserializer hands over the parsed fields, and this class wraps them in a
 * MessageReceivedEvent.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.content.Conversation;
import im.crisp.client.internal.data.ChatMessage.MessageSender;
import im.crisp.client.internal.data.ChatMessage.MessageStatus;
import im.crisp.client.internal.data.ChatMessage.MessageType2;
import im.crisp.client.internal.data.MessageMeta;
import im.crisp.client.internal.event.MessageReceivedEvent;
import im.crisp.client.internal.preview.Attachment;

import java.util.Date;
import java.util.List;

/**
 * {@link JsonDeserializer} implementation for {@link MessageReceivedEvent} objects sent from the
 * Crisp server.
 */
public final class MessageReceivedDeserializer
    extends AbstractMessageDeserializer<MessageReceivedEvent> {

  public MessageReceivedDeserializer() {
    // Sets the inherited eventName to the event this subclass handles.
    eventName = "message:received";
  }

  @Override
  public MessageReceivedEvent create(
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
    // The removed flag is accepted but not forwarded, while automated is passed as the last
    // argument; the event constructor therefore takes eleven values in this order.
    return new MessageReceivedEvent(
        content, fingerprint, from, isMe, origin, preview, timestamp, type, read, user, automated);
  }
}
