package im.crisp.client.external.notification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import im.crisp.client.R;
import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.storage.ChannelStorage;
import im.crisp.client.internal.storage.SessionStorage;
import im.crisp.client.internal.theme.ThemeUtils;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.PermissionRequester;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The {@code CrispNotificationClient} class provides utility methods for managing Crisp-related
 * notifications, including FCM integration, message handling, permission checks, and navigation intent.
 */
public final class CrispNotificationClient {
    /**
     * Notification channel version stored once the channel has been created.
     */
    private static final int VERSION_ONE = 1;

    /**
     * Notification data keys.
     */
    private static final String TITLE_KEY = "title";            // Notification title.
    private static final String BODY_KEY = "body";              // Notification message body.
    private static final String WEBSITE_ID_KEY = "website_id";  // Website ID.
    private static final String SESSION_ID_KEY = "session_id";  // Session ID.
    private static final String SENDER_KEY = "sender";          // Identify the Crisp notifications.

    /**
     * Value of {@link #SENDER_KEY} marking Crisp notifications and intents.
     */
    private static final String CRISP_SENDER = "crisp";

    /**
     * Meta-data keys for the default notification icon and color.
     */
    private static final String ICON_META_KEY = "com.google.firebase.messaging.default_notification_icon";
    private static final String COLOR_META_KEY = "com.google.firebase.messaging.default_notification_color";

    /**
     * Notification prompt states.
     */
    public enum PromptState {
        NONE,
        ASKED,
        REPLIED,
    }

    /**
     * Callback interface for receiving the FCM token asynchronously.
     */
    public interface TokenCallback {
        /**
         * Called when the FCM token has been fetched or null if unavailable.
         *
         * @param fcmToken The FCM token as a string.
         */
        void onTokenReceived(@Nullable String fcmToken);
    }

    /**
     * Initializes FCM for Crisp and creates the Crisp notification channel for the specified website.
     *
     * @param context     The {@link Context} in which notifications are used.
     * @param websiteId   The Crisp website ID.
     * @param websiteName The display name for the notification channel.
     */
    public static void initialize(@NonNull Context context, @NonNull String websiteId, @NonNull String websiteName) {
        Crisp.log(Logger.Level.INFO, "Crisp", "FCM init");

        // This call is made on the FirebaseMessaging instance before the channel is created.
        FirebaseMessaging.getInstance().g();

        ensureNotificationChannel(context, websiteId, websiteName);
    }

    /**
     * Fetches or generates the FCM registration token.
     * <p>The result is returned asynchronously via the provided {@link TokenCallback}.</p>
     *
     * @param callback The {@link TokenCallback} to receive the FCM token.
     */
    public static void fetchFcmToken(@NonNull TokenCallback callback) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            boolean isSuccessful = task.isSuccessful();

            String fcmToken = null;

            if (isSuccessful) {
                fcmToken = task.getResult();
            }

            // A successful task with a null result is treated as a failure, so the callback always
            // gets either a non-null token or null, and it gets exactly one call.
            if (!isSuccessful || fcmToken == null) {
                Throwable exception = task.getException();

                String causeMessage = (exception != null) ? exception.getLocalizedMessage() : null;

                Crisp.log(Logger.Level.WARN, "Crisp",
                        "FCM registration token fetch failed" +
                                ((causeMessage != null) ? " (cause: " + causeMessage + ")" : ""));

                callback.onTokenReceived(null);
            } else {
                Crisp.log(Logger.Level.INFO, "Crisp", "FCM registration token fetched");

                callback.onTokenReceived(fcmToken);
            }
        });
    }

    /**
     * Checks whether Firebase is properly configured in the host app.
     *
     * @return {@code true} if Firebase is initialized, {@code false} otherwise.
     */
    public static boolean isFirebaseConfigured() {
        try {
            // getInstance throws IllegalStateException when the default FirebaseApp has not been
            // initialized; no other exception is caught here.
            FirebaseApp.getInstance(); // This throws if not initialized.

            return true;
        } catch (@NonNull IllegalStateException ex) {
            Crisp.log(Logger.Level.WARN, "Crisp", "Firebase is not configured, notifications are disabled.");

            return false;
        }
    }

    /**
     * Checks whether the app is allowed to post notifications.
     * <p>
     * On Android 13+, this verifies the {@code POST_NOTIFICATIONS} runtime permission.
     * </p>
     *
     * @param context The {@link Context} in which the check is performed.
     * @return {@code true} if notifications are allowed, {@code false} otherwise.
     */
    public static boolean canPostNotifications(@NonNull Context context) {
        // Check runtime permission (Android 13+).
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ||
                PermissionRequester.getInstance().isGranted(context, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Sends the FCM token to Crisp, if the stored state requires it.
     *
     * @param context   The {@link Context} in which notifications are used.
     * @param fcmToken  The FCM token as a string.
     */
    public static void sendTokenToCrisp(@NonNull Context context, @NonNull String fcmToken) {
        // The token is sent only when the stored state says so, which keeps an unchanged token
        // from being sent again.
        if (SessionStorage.getInstance(context).shouldSendToken(fcmToken)) {
            Crisp.sendFcmToken(context, fcmToken);
        }
    }

    /**
     * Checks whether the given intent was created by Crisp.
     *
     * @param intent The intent to check.
     * @return {@code true} if the intent comes from a Crisp notification, {@code false} otherwise.
     */
    public static boolean isCrispIntent(@NonNull Intent intent) {
        // Only intents built by putCrispExtras carry this sender marker. A missing extra gives
        // null, which does not match.
        return CRISP_SENDER.equals(intent.getStringExtra(SENDER_KEY));
    }

    /**
     * Checks whether the given FCM message was sent by Crisp.
     *
     * @param message The {@link RemoteMessage} to check.
     * @return {@code true} if the message comes from Crisp, {@code false} otherwise.
     */
    public static boolean isCrispNotification(@NonNull RemoteMessage message) {
        // Messages without the sender key get null here and are not treated as Crisp messages.
        return CRISP_SENDER.equals(message.getData().get(SENDER_KEY));
    }

    /**
     * Opens the session associated with the given intent.
     * <p>
     * This includes configuring Crisp to switch website if needed and launching {@link ChatActivity}.
     *
     * @param context The {@link Context} in which notifications are used.
     * @param intent  The intent received from a notification.
     * @return {@code true} if the session was successfully opened, {@code false} otherwise.
     */
    public static boolean openChatbox(@NonNull Context context, @NonNull Intent intent) {
        if (!isCrispIntent(intent)) {
            Crisp.log(Logger.Level.WARN, "Crisp", "Intent is not a Crisp one, abort chatbox opening...");

            return false;
        }

        String websiteId = getWebsite(intent);
        String sessionId = getSessionId(intent);

        boolean isAtLeastDebug = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        String verboseSuffix = null;

        // The suffix is built only when both IDs are present. At DEBUG level with an ID missing,
        // the log message shows the text "null".
        if ((websiteId != null) && (sessionId != null)) {
            verboseSuffix = sessionId + " (website: " + websiteId + ") ";
        }

        // The stored current session is checked first, so no reconfiguration happens when it
        // already matches. Two null IDs also count as a match when nothing is stored.
        if (isCurrentSessionMatch(context, websiteId, sessionId)) {
            Crisp.log(Logger.Level.INFO, "Crisp", "Session " + (isAtLeastDebug ? verboseSuffix : "") + "is current, opening chatbox...");

            context.startActivity(new Intent(context, ChatActivity.class));

            return true;
        }

        // A stored session for another website makes Crisp switch to that website before the
        // chatbox is opened.
        if (isSessionExistForWebsite(context, websiteId, sessionId)) {
            Crisp.log(Logger.Level.INFO, "Crisp", "Session " + (isAtLeastDebug ? verboseSuffix : "") + "exists, switching website and opening chatbox...");

            // configure has to run before startActivity so that ChatActivity opens on the website
            // from the notification.
            Crisp.configure(context, websiteId);

            context.startActivity(new Intent(context, ChatActivity.class));

            return true;
        }

        Crisp.log(Logger.Level.WARN, "Crisp", "Session " + (isAtLeastDebug ? verboseSuffix : "") + "not found, abort chatbox opening...");

        return false;
    }

    /**
     * Checks if the given intent corresponds to the current active session.
     *
     * @param context The application context, must not be {@code null}.
     * @param intent  The intent to check, must not be {@code null}.
     * @return {@code true} if the intent matches the current session, {@code false} otherwise.
     */
    public static boolean isCurrentSession(@NonNull Context context, @NonNull Intent intent) {
        return isCurrentSessionMatch(context, getWebsite(intent), getSessionId(intent));
    }

    /**
     * Checks if the session specified in the given intent exists.
     *
     * @param context The application context, must not be {@code null}.
     * @param intent  The intent to check, must not be {@code null}.
     * @return {@code true} if the session exists, {@code false} otherwise.
     */
    public static boolean isSessionExist(@NonNull Context context, @NonNull Intent intent) {
        return isSessionExistForWebsite(context, getWebsite(intent), getSessionId(intent));
    }

    /**
     * Extracts the Crisp {@code website_id} value from the given intent.
     * <p>
     * This is typically present in notification data payloads of a Crisp notification.
     *
     * @param intent The {@link Intent} to extract the {@code website_id} from.
     * @return The {@code website_id}, or {@code null} if not present.
     */
    @Nullable
    public static String getWebsite(@NonNull Intent intent) {
        return intent.getStringExtra(WEBSITE_ID_KEY);
    }

    /**
     * Extracts the Crisp {@code session_id} value from the given intent.
     * <p>
     * This is typically present in notification data payloads of a Crisp notification.
     *
     * @param intent The {@link Intent} to extract the {@code session_id} from.
     * @return The {@code session_id}, or {@code null} if not present.
     */
    @Nullable
    public static String getSessionId(@NonNull Intent intent) {
        return intent.getStringExtra(SESSION_ID_KEY);
    }

    /**
     * Retrieves the default notification icon resource ID from the application's meta-data.
     * <p>
     * If the meta-data key for the default notification icon is not found, the fallback constant
     * (@drawable/crisp_sdk_notification_icon) is returned.
     *
     * @param context The {@link Context} to access application meta-data.
     * @return The resource ID of the notification icon to be used.
     */
    @DrawableRes
    private static int getNotificationIcon(@NonNull Context context) {
        Bundle metaData = getApplicationMetaData(context);

        // The meta-data entry holds a drawable resource ID; the SDK icon is used when the entry or
        // the meta-data itself is missing.
        return (metaData != null) ?
                metaData.getInt(ICON_META_KEY, R.drawable.crisp_sdk_notification_icon) :
                R.drawable.crisp_sdk_notification_icon;
    }

    /**
     * Retrieves the default notification color for the given website ID.
     * <p>
     * If the meta-data key for the default notification color is not found, the color
     * is taken from the Crisp theme of the website.
     *
     * @param context   The {@link Context} to access application meta-data.
     * @param websiteId The Crisp website ID used to calculate the theme color.
     * @return The color integer to be used for the notification.
     */
    private static int getNotificationColor(@NonNull Context context, @NonNull String websiteId) {
        Bundle metaData = getApplicationMetaData(context);

        // Transparent (0) serves as the "not set" value, since 0 is never a valid resource ID.
        @ColorRes int fcmThemeRes = (metaData != null) ?
                metaData.getInt(COLOR_META_KEY, Color.TRANSPARENT) : Color.TRANSPARENT;

        if (fcmThemeRes != Color.TRANSPARENT) {
            // The meta-data entry holds a color resource ID, not a color value, so it must be
            // resolved through resources.
            return context.getResources().getColor(fcmThemeRes);
        }

        // Without that meta-data, the accent color comes from the Crisp theme of this website.
        return ThemeUtils.ThemeColorProvider.getThemeColor(context, websiteId).getRegular(context, websiteId);
    }

    /**
     * Retrieves the application meta-data as a {@link Bundle} from the package manager.
     * <p>
     * The {@code PackageManager.GET_META_DATA} flag is required for the meta-data to be filled in.
     *
     * @param context The {@link Context} to access package manager information.
     * @return The {@link Bundle} containing meta-data, or {@code null} if it could not be retrieved.
     */
    @Nullable
    private static Bundle getApplicationMetaData(@NonNull Context context) {
        try {
            // Without GET_META_DATA, the metaData field of the returned ApplicationInfo stays
            // null.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {

        }

        return null;
    }

    /**
     * Creates a {@link TaskStackBuilder} holding the launch intent of the app.
     *
     * @param context The application context, must not be {@code null}.
     * @return The {@link TaskStackBuilder}, or {@code null} if the app has no launch intent.
     */
    @Nullable
    private static TaskStackBuilder createBackStackBuilder(@NonNull Context context) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);

        Intent app = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        if (app != null) {
            return taskStackBuilder.addNextIntent(app);
        }

        return null;
    }

    /**
     * Builds the {@link PendingIntent} opened when the notification is clicked.
     *
     * @param context            The application context, must not be {@code null}.
     * @param parentStackBuilder The parent stack, or {@code null} to use the launch intent of the app.
     * @param isProtected        {@code true} to add the chatbox on top of the stack, {@code false} to put the
     *                           Crisp extras on the last intent of the stack instead.
     * @param websiteId          The Crisp website ID (or null).
     * @param sessionId          The Crisp session ID (or null).
     * @return The {@link PendingIntent}, or {@code null} if no stack could be built.
     */
    @Nullable
    private static PendingIntent buildPendingIntent(@NonNull Context context, @Nullable TaskStackBuilder parentStackBuilder,
                                                    boolean isProtected, @Nullable String websiteId, @Nullable String sessionId) {
        // When there is no parent stack and the app has no launch intent, no content intent is
        // built and the notification cannot be opened by a tap.
        if (parentStackBuilder == null) {
            parentStackBuilder = createBackStackBuilder(context);
        }

        if (parentStackBuilder != null) {
            // In protected mode ChatActivity is pushed on top of the parent stack. Otherwise the
            // last intent of the stack, normally the app launch intent, carries the Crisp extras,
            // and the host app must then call openChatbox itself.
            if (isProtected) {
                parentStackBuilder.addNextIntent(createChatIntent(context, websiteId, sessionId));
            } else {
                int count = parentStackBuilder.getIntentCount();

                if (count > 0) {
                    Intent lastIntent = parentStackBuilder.editIntentAt(count - 1);

                    if (lastIntent != null) {
                        putCrispExtras(lastIntent, websiteId, sessionId);
                    }
                }
            }

            // The request code is derived from the website and session IDs, so each of them gets
            // its own PendingIntent, and FLAG_UPDATE_CURRENT only refreshes the one for the same
            // website and session. FLAG_IMMUTABLE keeps the system from changing the intent later.
            return parentStackBuilder.getPendingIntent(Objects.hash(websiteId, sessionId),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        return null;
    }

    /**
     * Constructs the {@link Uri} for the notification sound resource.
     *
     * @param context The application context, must not be {@code null}.
     * @return The {@link Uri} pointing to the notification sound resource.
     */
    private static Uri getSoundUri(@NonNull Context context) {
        return Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + context.getApplicationContext().getPackageName() +
                        "/" + DisplayUtils.getRawResourceId(context, "crisp_chat_message_receive"));
    }

    /**
     * Checks if there is an active notification for the given website ID.
     *
     * @param context   The application context, must not be {@code null}.
     * @param websiteId The website ID whose notification should be checked.
     * @return {@code true} if there is an active notification for the given website ID, {@code false} otherwise.
     */
    private static boolean hasActiveNotification(@NonNull Context context, @NonNull String websiteId) {
        StatusBarNotification[] notifications = new NotificationManagerCompat(context).b.getActiveNotifications();

        // The array is wrapped so that the loop below needs no separate null check.
        List<StatusBarNotification> activeNotifications =
                (notifications == null) ? new ArrayList<>() : Arrays.asList(notifications);

        for (StatusBarNotification active : activeNotifications) {
            if (websiteId.equals(active.getTag())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Creates a notification channel for the specified website ID if it does not already exist.
     * <p>
     * This method ensures that a single notification channel is created per Crisp website ID.
     * If the channel already exists (as defined by {@link #VERSION_ONE}), it does nothing.
     * Otherwise, it creates a new high-importance channel and stores the creation state using
     * {@link ChannelStorage}.
     *
     * @param context     The application context, must not be {@code null}.
     * @param websiteId   The Crisp website ID.
     * @param websiteName The display name for the notification channel.
     */
    private static void ensureNotificationChannel(@NonNull Context context, @NonNull String websiteId, @NonNull String websiteName) {
        ChannelStorage repository = ChannelStorage.getInstance(context);

        // The channel is created only once per website. Later calls with another websiteName do
        // not rename it, because the stored version already equals VERSION_ONE.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (repository.getChannelVersion(websiteId) < VERSION_ONE)) {
            NotificationManagerCompat manager = new NotificationManagerCompat(context);

            NotificationChannel channel = new NotificationChannel(
                    context.getString(R.string.crisp_sdk_notification_channel_id, websiteId),
                    context.getString(R.string.crisp_sdk_notification_channel_name, websiteName),
                    NotificationManagerCompat.IMPORTANCE_HIGH
            );

            // With private visibility, the lock screen shows the notification without its message
            // content.
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);

            channel.setShowBadge(false);

            channel.setSound(getSoundUri(context),
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
            );

            channel.enableVibration(true);
            channel.enableLights(true);
            // The light color follows the same rule as the accent color: meta-data first, then the
            // website theme.
            channel.setLightColor(getNotificationColor(context, websiteId));

            manager.b.createNotificationChannel(channel);

            // Despite its name, this flag tests for DEBUG. The website ID is added to the log only
            // at DEBUG level or lower.
            boolean isAtLeastInfo = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

            Crisp.log(Logger.Level.INFO, "Crisp", "Notification channel created for website" + (isAtLeastInfo ? " " + websiteId : ""));

            // Persist that the channel has been created for the given website ID.
            repository.setChannelVersion(websiteId, VERSION_ONE);
        }
    }

    /**
     * Creates an {@link Intent} for launching {@link ChatActivity} within the Crisp app context.
     *
     * @param context   The application context.
     * @param websiteId The Crisp website ID (or null).
     * @param sessionId The Crisp session ID (or null).
     * @return A configured {@link Intent} that opens the chat activity with proper extras.
     */
    @NonNull
    private static Intent createChatIntent(@NonNull Context context, @Nullable String websiteId, @Nullable String sessionId) {
        Intent newChatIntent = new Intent(context, ChatActivity.class);
        // Together, these flags bring an existing ChatActivity to the front and close the
        // activities above it, instead of stacking a second chat screen.
        newChatIntent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP | // If the ChatActivity is already on top, reuse it.
                        Intent.FLAG_ACTIVITY_CLEAR_TOP // If the ChatActivity instance already exists in the stack.
        );

        putCrispExtras(newChatIntent, websiteId, sessionId);

        return newChatIntent;
    }

    /**
     * Adds Crisp-specific extras to the given {@link Intent}.
     *
     * @param intent    The {@link Intent} to enrich.
     * @param websiteId The Crisp website ID.
     * @param sessionId The Crisp session ID.
     */
    private static void putCrispExtras(@NonNull Intent intent, @Nullable String websiteId, @Nullable String sessionId) {
        // The sender marker is what isCrispIntent checks. Null IDs are still written, so any
        // earlier values are overwritten.
        intent.putExtra(SENDER_KEY, CRISP_SENDER);
        intent.putExtra(WEBSITE_ID_KEY, websiteId);
        intent.putExtra(SESSION_ID_KEY, sessionId);
    }

    /**
     * Core method to determine if the session specified by the provided intent is the current one.
     *
     * @param context   The application context, must not be null.
     * @param websiteId The Crisp website ID from the intent, can be null.
     * @param sessionId The Crisp session ID from the intent, can be null.
     * @return {@code true} if the specified website ID and session ID match the currently active session, {@code false} otherwise.
     */
    private static boolean isCurrentSessionMatch(@NonNull Context context, @Nullable String websiteId, @Nullable String sessionId) {
        SessionStorage repository = SessionStorage.getInstance(context);

        String trackedWebsiteId = repository.getWebsiteId();
        SessionJoinedEvent trackedSessionEvent = repository.getSessionJoinedEvent();
        String trackedSessionId = (trackedSessionEvent != null) ? trackedSessionEvent.getSessionId() : null;

        return Objects.equals(websiteId, trackedWebsiteId) && Objects.equals(sessionId, trackedSessionId);
    }

    /**
     * Core method to determine if the session specified by the provided intent exists.
     *
     * @param context   The application context, must not be null.
     * @param websiteId The Crisp website ID from the intent, can be null.
     * @param sessionId The Crisp session ID from the intent, can be null.
     * @return {@code true} if the specified website ID and session ID match an existing session, {@code false} otherwise.
     */
    private static boolean isSessionExistForWebsite(@NonNull Context context, @Nullable String websiteId, @Nullable String sessionId) {
        // Without a website ID there is no stored session to look up.
        if (websiteId == null) {
            return false;
        }

        SessionJoinedEvent trackedSessionEvent = SessionStorage.getInstance(context).getSessionJoinedEventForWebsite(websiteId);
        String trackedSessionId = (trackedSessionEvent != null) ? trackedSessionEvent.getSessionId() : null;

        // A missing stored session matches only a null session ID.
        return Objects.equals(sessionId, trackedSessionId);
    }

    /**
     * Handles an incoming FCM notification from Crisp.
     *
     * @param context The {@link Context} in which notifications are used.
     * @param message The {@link RemoteMessage} containing the Crisp message data.
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message) {
        handleNotification(context, message, null, true);
    }

    /**
     * Handles an incoming FCM notification from Crisp.
     *
     * @param context The {@link Context} in which notifications are used.
     * @param message The {@link RemoteMessage} containing the Crisp message data.
     * @param isProtected {@code true} adds the {@link ChatActivity} on top of the parent stack opened by the notification.
     *                    {@code false} puts the Crisp extras on the last intent of the parent stack instead.
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message, boolean isProtected) {
        handleNotification(context, message, null, isProtected);
    }

    /**
     * Handles an incoming FCM notification from Crisp.
     *
     * @param context The {@link Context} in which notifications are used.
     * @param message The {@link RemoteMessage} containing the Crisp message data.
     * @param parentStackBuilder A {@link TaskStackBuilder} containing the parent stack of the {@link ChatActivity}.
     *                           This stack is used to allow the use of the system back button while navigating to
     *                           the {@link ChatActivity}. When {@code null}, the launch intent of the app is used.
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message,
                                          @Nullable TaskStackBuilder parentStackBuilder) {
        handleNotification(context, message, parentStackBuilder, true);
    }

    /**
     * Handles an incoming FCM notification from Crisp.
     * <p>
     * The notification is only shown if a session with the matching {@code website_id} and {@code session_id} exists.
     *
     * @param context The {@link Context} in which notifications are used.
     * @param message The {@link RemoteMessage} containing the Crisp message data.
     * @param parentStackBuilder A {@link TaskStackBuilder} containing the parent stack of the {@link ChatActivity}.
     *                           This stack is used to allow the use of the system back button while navigating to
     *                           the {@link ChatActivity}. When {@code null}, the launch intent of the app is used.
     * @param isProtected {@code true} adds the {@link ChatActivity} on top of the parent stack opened by the notification.
     *                    {@code false} puts the Crisp extras on the last intent of the parent stack instead.
     */
    @SuppressLint("MissingPermission") // Already checked
    public static void handleNotification(
            @NonNull Context context,
            @NonNull RemoteMessage message,
            @Nullable TaskStackBuilder parentStackBuilder,
            boolean isProtected) {
        NotificationManagerCompat notificationManagerCompat = new NotificationManagerCompat(context);

        // Both checks are needed: notifications can be turned off in settings while the Android 13
        // runtime permission is still granted, and the other way round. This check is also what
        // the MissingPermission suppression relies on.
        if (!notificationManagerCompat.b.areNotificationsEnabled() || !canPostNotifications(context)) {
            Crisp.log(Logger.Level.WARN, "Crisp", "Notifications are disabled or permission is denied");

            return;
        }

        Map<String, String> data = message.getData();
        String title = data.get(TITLE_KEY);
        String body = data.get(BODY_KEY);
        String websiteId = data.get(WEBSITE_ID_KEY);
        String sessionId = data.get(SESSION_ID_KEY);

        long sentTime = 0L;

        // The sent time may arrive as a Long or as a String; anything else, or an unparsable
        // string, leaves 0L, which is then passed to setWhen.
        Object rawTime = message.a.get("google.sent_time");

        if (rawTime instanceof Long) {
            sentTime = (long) rawTime;
        } else if (rawTime instanceof String) {
            try {
                sentTime = Long.parseLong((String) rawTime);
            } catch (NumberFormatException e) {
                SentryLogcatAdapter.e("FirebaseMessaging", "Invalid sent time: " + rawTime);
            }
        }

        // Only messages whose session is the one stored for this website are shown. A null website
        // ID is always rejected, and a null session ID only matches when no session is stored for
        // that website.
        if (!isSessionExistForWebsite(context, websiteId, sessionId)) {
            boolean isAtLeastInfo = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

            Crisp.log(Logger.Level.WARN, "Crisp",
                    "Notification session " +
                            (isAtLeastInfo ? sessionId + " (website: " + websiteId + ") " : "") +
                            "not found, ignoring...");

            return;
        }

        // Retrieve and compute required visuals.
        String channelId = context.getString(R.string.crisp_sdk_notification_channel_id, websiteId);
        int svgId = getNotificationIcon(context);
        int color = getNotificationColor(context, websiteId);

        // When a notification for this website is already shown, the new body replaces it. The
        // "[…]" line marks that earlier text was dropped, e.g. "hi" becomes "[…]\nhi".
        boolean exist = hasActiveNotification(context, websiteId);
        String updateMarker = exist ? "[\u2026]\n" : "";
        // If the body is missing, the text shown is "null" after the marker.
        String staticMessage = updateMarker + body;

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(svgId)
                .setContentTitle(title)
                .setContentText(staticMessage)
                .setWhen(sentTime)
                .setShowWhen(true)
                .setOnlyAlertOnce(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentIntent(buildPendingIntent(context, parentStackBuilder, isProtected, websiteId, sessionId)) // Open the stack built for the notification when clicked.
                .setColor(color) // Set accent color.
                .setLights(color, 500, 2000)
                .setPriority(NotificationCompat.PRIORITY_HIGH) // For devices below API 26, where channels do not apply.
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setSound(getSoundUri(context)) // For devices below API 26, where channels do not apply.
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        // The website ID is the notification tag, so a later message for the same website replaces
        // this notification, and hasActiveNotification finds it by that tag.
        notificationManagerCompat.a(websiteId, notificationBuilder.build());
    }
}
