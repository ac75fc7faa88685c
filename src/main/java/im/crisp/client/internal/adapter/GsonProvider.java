/*
 * Builds three shared Gson instances from one builder in a static block. All three carry the same
 * custom adapters and factories and differ only in excluded field modifiers and output formatting.
 * GSON and FORMATTED_GSON skip static and transient fields, COMPACT_GSON also handles transient
 * fields, and FORMATTED_GSON pretty-prints. The builder is mutated between create calls and each
 * instance captures the builder state at that moment, so the order of the steps matters.
 */
package im.crisp.client.internal.adapter;

import android.net.Uri;

import com.google.gson.FormattingStyle;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import im.crisp.client.external.data.message.Message;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.MessageExtras;
import im.crisp.client.internal.data.MessageMeta;
import im.crisp.client.internal.event.MessageReceivedEvent;
import im.crisp.client.internal.event.MessageSentEvent;
import im.crisp.client.internal.event.MessageUpdatedEvent;

import java.lang.reflect.Modifier;
import java.util.Date;

public final class GsonProvider {

    /**
     * A mutable builder shared by all three instances; only the static block uses it.
     */
    private static final GsonBuilder GSON_BUILDER = new GsonBuilder();

    private static final Gson GSON;
    private static final Gson COMPACT_GSON;
    private static final Gson FORMATTED_GSON;

    static {
        GSON_BUILDER.registerTypeAdapter(
                ChatMessage.class,
                new ChatMessageAdapter()
        );
        GSON_BUILDER.registerTypeAdapter(
                Date.class,
                new DateAdapter()
        ).registerTypeAdapter(
                MessageExtras.Actions2.GameState.class,
                new GameAdapter()
        );
        GSON_BUILDER.registerTypeAdapter(
                MessageExtras.Actions2.FeedbackState.class,
                new FeedbackAdapter()
        );
        GSON_BUILDER.registerTypeAdapter(
                MessageExtras.Actions2.ChannelState.class,
                new IdentityTypeAdapter()
        );
        GSON_BUILDER.registerTypeAdapter(
                MessageReceivedEvent.class,
                new MessageReceivedDeserializer()
        );
        GSON_BUILDER.registerTypeAdapter(
                MessageSentEvent.class,
                new MessageSentDeserializer()
        );
        GSON_BUILDER.registerTypeAdapter(
                MessageUpdatedEvent.class,
                new MessageUpdatedDeserializer()
        );
        GSON_BUILDER.registerTypeAdapter(
                ChatMessage.MessageStatus.class,
                new MessageOriginTypeAdapter()
        );
        GSON_BUILDER.registerTypeAdapter(
                Message.Origin.class,
                new MessageOriginAdapter()
        );
        GSON_BUILDER.registerTypeAdapter(
                MessageMeta.class,
                new UserDeserializer()
        );
        GSON_BUILDER.registerTypeAdapter(
                Uri.class,
                new UriTypeAdapter()
        );
        GSON_BUILDER.registerTypeAdapterFactory(
                new MessageEventSerializer()
        );
        // Gson tries later registrations first, so this factory sees ChatMessage before the
        // ChatMessageAdapter registered above and reaches that adapter through getDelegateAdapter.
        GSON_BUILDER.registerTypeAdapterFactory(
                new ChatMessageSerializer()
        );
        GSON_BUILDER.registerTypeAdapterFactory(
                new SettingsEventDeserializer()
        );

        GSON_BUILDER.excludeFieldsWithModifiers(
                Modifier.STATIC,
                Modifier.TRANSIENT
        );
        GSON = GSON_BUILDER.create();

        // Transient fields are included here
        GSON_BUILDER.excludeFieldsWithModifiers(Modifier.STATIC);
        COMPACT_GSON = GSON_BUILDER.create();

        // Restores the static and transient exclusion, so FORMATTED_GSON matches GSON apart from
        // formatting.
        GSON_BUILDER.excludeFieldsWithModifiers(
                Modifier.STATIC,
                Modifier.TRANSIENT
        );
        // Set last so that only FORMATTED_GSON is pretty-printed.
        GSON_BUILDER.setFormattingStyle(FormattingStyle.PRETTY);
        FORMATTED_GSON = GSON_BUILDER.create();
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getFormattedGson() {
        return FORMATTED_GSON;
    }

    public static Gson getCompactGson() {
        return COMPACT_GSON;
    }
}
