/*
 * Decorates the ChatMessage adapter through TypedAdapterFactory. Reading is left unchanged, and
 * writing adds a top-level content string for text messages after the delegate has built the JSON
 * tree.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.ChatMessage;

public final class ChatMessageSerializer extends TypedAdapterFactory<ChatMessage> {

    public ChatMessageSerializer() {
        super(ChatMessage.class);
    }

    @Override
    public void onRead(JsonElement jsonElement, ChatMessage message) {
        // Do nothing
    }

    @Override
    public void onWrite(ChatMessage message, JsonElement jsonElement) {
        // The cast expects TEXT messages to carry TextContent; other types get no content key.
        if (message.getType() == ChatMessage.MessageType2.TEXT) {
            jsonElement.getAsJsonObject().add(
                    "content",
                    new JsonPrimitive(((TextContent) message.getContent()).getText())
            );
        }
    }
}
