/*
 * Hosts the chat screen: a header, chat and helpdesk panes that share one content area, side
 * containers for channels, media and feedback, and rating, confirm, gallery and debug dialogs on
 * top. The public open methods and the static invoke helpers are the entry points.
 * ChatContainerListener is registered only between onResume and onPause, and it turns session
 * events into those calls. Each pane switch runs as one child transaction whose callback updates
 * the header. Container views are captured in onCreateView and shown or hidden around fragment
 * changes, with hiding delayed by a theme duration.
 */
package im.crisp.client.internal.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.crisp.client.R;
import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.chat.ChatController;
import im.crisp.client.internal.dialog.ConfirmDialogFragment;
import im.crisp.client.internal.dialog.DebugDialogFragment;
import im.crisp.client.internal.dialog.GalleryDialogFragment;
import im.crisp.client.internal.dialog.RatingDialogFragment;
import im.crisp.client.internal.helper.ClientInfo;
import im.crisp.client.internal.helper.ThemeUtils;
import im.crisp.client.internal.media.GalleryRequest;
import im.crisp.client.internal.model.Conversation;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.storage.ChatMessageRepository;
import im.crisp.client.internal.util.LifecycleUtils;
import im.crisp.client.internal.util.PermissionRequester;

import java.util.List;
import java.util.Map;

public final class ChatContainerFragment extends Fragment {

    /**
     * Tags let later calls find children again: every pane switch looks up CHAT_TAG, HELPDESK_TAG
     * and HEADER_TAG. GALLERY_TAG lives on the child manager, and DIALOG_TAG is shared by the
     * rating and confirm dialogs on the parent manager.
     */
    private static final String HEADER_TAG = "im.crisp.client.header";
    private static final String CHAT_TAG = "im.crisp.client.chat";
    private static final String HELPDESK_TAG = "im.crisp.client.helpdesk";
    private static final String GALLERY_TAG = "im.crisp.client.gallery";
    private static final String DIALOG_TAG = "im.crisp.client.dialog";


    /**
     * Assigned in onCreateView, and the show, hide, add and remove helpers use them directly, so
     * those helpers rely on the view having been created first.
     */
    private FrameLayout channelsPlaceholder, mediaPlaceholder, feedbackPlaceholder;
    /**
     * Theme id recorded at the first checkThemeChanged call. Zero means nothing has been recorded
     * yet, which is how checkThemeChanged tells its first call from later ones.
     */
    private int themeId;

    /**
     * A single listener instance per fragment, so the object that onResume adds is the same one
     * onPause removes.
     */
    private final ChatController.SessionListener sessionListener = new ChatContainerListener(this);

    public ChatContainerFragment() {
        themeId = 0;
    }

    /**
     * With true, the chat pane is reset and the header is forced to CHAT. With false, the pane is
     * kept and the header is restored from whether a URL or a game is already open.
     */
    public void openChat(boolean clearChatUi) {
        switchToChat(clearChatUi, null, null);
    }

    /**
     * Once the pane switch goes through, text is handed to ChatFragment.openUrl and header becomes
     * the header title.
     */
    public void openChatWithMessage(@NonNull String header, @NonNull String text) {
        switchToChat(false, header, text);
    }

    /**
     * The flag is passed on as clearHelpdeskUi, so true resets the helpdesk pane instead of
     * opening a conversation.
     */
    public void openHelpdesk(boolean currentSession) {
        switchToHelpdesk(currentSession, null);
    }

    public void openHelpdeskWithConversation(@NonNull Conversation.ConversationRef conversationRef) {
        switchToHelpdesk(false, conversationRef);
    }

    /**
     * Only text is passed, with header null, so switchToChat takes its text-only branch and opens
     * the game in the chat pane with the game header.
     */
    public void openGameChat() {
        switchToChat(false, null, "https://game.crisp.chat/");
    }

    /**
     * Registering here and unregistering in onDetach keeps this fragment known to the shared
     * PermissionRequester for as long as it is attached.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Register permission requester callback
        final PermissionRequester requester = PermissionRequester.getInstance();
        requester.register(this);
    }

    @Override
    public void onDetach() {
        // Unregister permission requester callback
        final PermissionRequester requester = PermissionRequester.getInstance();
        requester.unregister(this);

        super.onDetach();
    }

    /**
     * The listener is removed before super.onPause, so session events stop reaching this fragment
     * as soon as it leaves the resumed state. onResume adds it back after super.onResume.
     */
    @Override
    public void onPause() {
        ChatController controller = ChatController.getInstance();
        controller.removeListener(sessionListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatController controller = ChatController.getInstance();
        controller.addListener(sessionListener);
    }

    /**
     * Child fragments are created only on a fresh start. After a restore with saved state, the
     * child fragment manager brings them back, and adding them again would duplicate them. Every
     * view creation also runs checkThemeChanged, which only records the theme on its first run. It
     * also shows the rating dialog, which handleSessionJoined later dismisses.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_content,
                container,
                false);

        channelsPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_channels_placeholder);
        mediaPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_media_placeholder);
        feedbackPlaceholder = view.findViewById(R.id.crisp_sdk_fragment_feedback_placeholder);

        FloatingActionButton fabDebug = view.findViewById(R.id.crisp_sdk_fab_debug);
        // The debug button starts hidden, and its click handler opens the debug dialog whenever
        // the button is shown.
        fabDebug.setVisibility(View.GONE);
        fabDebug.setOnClickListener(this::showDebugDialog);

        if (savedInstanceState == null) {
            // Initialize children fragments
            addInitialFragments();
        }

        checkThemeChanged();

        showRatingDialog();

        return view;
    }

    /**
     * Set up initial fragments.
     */
    private void addInitialFragments() {
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }
        // All three children go through one transaction. The header goes into its own placeholder,
        // and the helpdesk and chat both go into the content placeholder, with the helpdesk also
        // passed to i. Later switches only toggle these two by tag and never create them again.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.h(R.id.crisp_sdk_fragment_header_placeholder,
                new HeaderFragment(),
                HEADER_TAG,
                1);
        // Add the helpdesk fragment as hidden
        HelpdeskFragment helpdeskFragment = new HelpdeskFragment();
        transaction.h(R.id.crisp_sdk_fragment_content_placeholder,
                helpdeskFragment,
                HELPDESK_TAG,
                1);
        transaction.i(helpdeskFragment);
        transaction.h(R.id.crisp_sdk_fragment_content_placeholder,
                new ChatFragment(),
                CHAT_TAG,
                1);
        transaction.d();
    }

    /**
     * Makes chat the visible pane and decides the header in the callback given to k; the branch
     * order sets the result. openChat(true) gives reset plus CHAT mode. openChatWithMessage(h, t)
     * gives openUrl(t) and the title h. openGameChat, with header null and text set, gives
     * openGame and showGame. openChat(false) falls through to whichever of URL, game or plain chat
     * the pane already shows.
     */
    private void switchToChat(boolean clearChatUi, @Nullable String header, @Nullable String text) {
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        // No transaction is built while R() returns true; every child-manager change in this class
        // uses the same guard.
        if (!manager.R()) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Hide helpdesk (only if unhidden)
            Fragment helpdeskFragment = manager.findFragmentByTag(HELPDESK_TAG);
            // A missing helpdesk fragment is tolerated here, while the branch below needs a real
            // ChatFragment.
            if (helpdeskFragment != null && helpdeskFragment.isVisible()) {
                transaction.i(helpdeskFragment);
            }
            // Unhide chat (only if hidden)
            Fragment chatFragment = manager.findFragmentByTag(CHAT_TAG);
            // instanceof is also false for null, so without a ChatFragment the transaction carries
            // only the helpdesk change and no header update.
            if (chatFragment instanceof ChatFragment) {
                if (!chatFragment.isVisible()) {
                    transaction.l(chatFragment);
                }
                // Update chat and header once the transaction is committed
                Fragment fragment = manager.findFragmentByTag(HEADER_TAG);
                // Without a HeaderFragment no callback is registered, so the chat pane is not
                // reset or sent to a URL or game either.
                if (fragment instanceof HeaderFragment) {
                    transaction.k(false, () -> {
                        if (clearChatUi) {
                            ((ChatFragment) chatFragment).reset();
                            ((HeaderFragment) fragment).setMode(HeaderFragment.HeaderMode.CHAT);
                        } else if (header != null && text != null) {
                            ((ChatFragment) chatFragment).openUrl(text);
                            ((HeaderFragment) fragment).setTitle(header);
                        } else if (text != null) {
                            ((ChatFragment) chatFragment).openGame();
                            ((HeaderFragment) fragment).showGame();
                        } else if (((ChatFragment) chatFragment).isUrlOpened()) {
                            ((HeaderFragment) fragment).showUrl();
                        } else if (((ChatFragment) chatFragment).isGameOpened()) {
                            ((HeaderFragment) fragment).showGame();
                        } else {
                            ((HeaderFragment) fragment).setMode(HeaderFragment.HeaderMode.CHAT);
                        }
                    });
                }
            }
            transaction.d();
        }
    }

    /**
     * Counterpart of switchToChat for the helpdesk pane. Reset takes priority over
     * conversationRef, so openHelpdesk(true) never opens a conversation, and
     * openHelpdeskWithConversation passes false so that open(ref) runs. Here the callback is
     * registered whenever the helpdesk fragment exists, and only the header step depends on
     * finding a HeaderFragment.
     */
    private void switchToHelpdesk(boolean clearHelpdeskUi, @Nullable Conversation.ConversationRef conversationRef) {
        FragmentManager manager = getChildFragmentManager();
        if (!manager.R()) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Hide chat (only if unhidden)
            Fragment chatFragment = manager.findFragmentByTag(CHAT_TAG);
            if (chatFragment != null && chatFragment.isVisible()) {
                transaction.i(chatFragment);
            }
            // Unhide helpdesk (only if hidden)
            Fragment helpdeskFragment = manager.findFragmentByTag(HELPDESK_TAG);
            if (helpdeskFragment instanceof HelpdeskFragment) {
                if (!helpdeskFragment.isVisible()) {
                    transaction.l(helpdeskFragment);
                }
                // Update helpdesk and header once the transaction is committed
                Fragment fragment = manager.findFragmentByTag(HEADER_TAG);
                transaction.k(false, () -> {
                    if (clearHelpdeskUi) {
                        ((HelpdeskFragment) helpdeskFragment).reset();
                    } else if (conversationRef != null) {
                        ((HelpdeskFragment) helpdeskFragment).open(conversationRef);
                    }
                    if (fragment instanceof HeaderFragment) {
                        ((HeaderFragment) fragment).setMode(HeaderFragment.HeaderMode.HELPDESK);
                    }
                });
            }
            transaction.d();
        }
    }

    /**
     * A ChannelsFragment with the given items is created only when the channels placeholder is
     * empty, and the container is shown from the k callback. If a fragment is already there, it is
     * kept as is and the container is just made visible again.
     */
    private void showChannelsFragment(@NonNull List<ChannelList.ChannelItem> channelItems) {
        FragmentManager manager = getChildFragmentManager();
        if (!manager.R()) {
            if (manager.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder) == null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.b(new ChannelsFragment(channelItems), R.id.crisp_sdk_fragment_channels_placeholder);
                transaction.k(false, this::showChannelsContainer);
                transaction.d();
            } else {
                channelsPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When a fragment is present it is passed to j, and the container is hidden only after the
     * delay in hideChannelsAnimated. When none is present, the container is hidden at once.
     */
    private void removeChannelsFragment() {
        FragmentManager manager = getChildFragmentManager();
        if (!manager.R()) {
            Fragment fragment =
                    manager.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder);
            if (fragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.j(fragment);
                transaction.k(false, this::hideChannelsAnimated);
                transaction.d();
            } else {
                channelsPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    private void showChannelsContainer() {
        channelsPlaceholder.setVisibility(View.VISIBLE);
    }

    private void hideChannelsContainer() {
        channelsPlaceholder.setVisibility(View.GONE);
    }

    // Hides the container once the removal animation is over
    private void hideChannelsAnimated() {
        // Reads a short motion duration from the theme, falling back to 150 when the theme does
        // not define it, and recycles the TypedArray before posting. postDelayed takes
        // milliseconds, so a theme value of 100 hides the container 100 ms after the callback
        // runs.
        TypedArray a = channelsPlaceholder.getContext().getTheme().obtainStyledAttributes(
                new int[]{ir.myter.bit24.R.attr.motionDurationShort3}
        );
        int duration = a.getInt(0, 150);
        a.recycle();
        channelsPlaceholder.postDelayed(this::hideChannelsContainer, duration);
    }

    private void showFeedbackContainer() {
        feedbackPlaceholder.setVisibility(View.VISIBLE);
    }

    private void hideFeedbackContainer() {
        feedbackPlaceholder.setVisibility(View.GONE);
    }

    // Hides the container once the removal animation is over
    private void hideFeedbackAnimated() {
        // Same pattern as the channels container, with a different duration attribute and a 200 ms
        // fallback.
        TypedArray a = feedbackPlaceholder.getContext().getTheme().obtainStyledAttributes(
                new int[]{ir.myter.bit24.R.attr.motionDurationShort4}
        );
        int duration = a.getInt(0, 200);
        a.recycle();
        feedbackPlaceholder.postDelayed(this::hideFeedbackContainer, duration);
    }

    private void showMediaContainer() {
        mediaPlaceholder.setVisibility(View.VISIBLE);
    }

    private void hideMediaContainer() {
        mediaPlaceholder.setVisibility(View.GONE);
    }

    // Hides the container once the removal animation is over
    private void hideMediaAnimated() {
        // Uses the same attribute and the same 200 ms fallback as the feedback container.
        TypedArray a = mediaPlaceholder.getContext().getTheme().obtainStyledAttributes(
                new int[]{ir.myter.bit24.R.attr.motionDurationShort4}
        );
        int duration = a.getInt(0, 200);
        a.recycle();
        mediaPlaceholder.postDelayed(this::hideMediaContainer, duration);
    }

    /**
     * A new FeedbackFragment is created only when the placeholder is empty. A second call leaves
     * the first fragment in place and only keeps the container visible.
     */
    private void addFeedbackFragment() {
        FragmentManager manager = getChildFragmentManager();
        if (!manager.R()) {
            if (manager.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder) == null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.b(new FeedbackFragment(), R.id.crisp_sdk_fragment_feedback_placeholder);
                transaction.k(false, this::showFeedbackContainer);
                transaction.d();
            } else {
                feedbackPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same removal flow as the channels container, using the feedback delay.
     */
    private void removeFeedbackFragment() {
        FragmentManager manager = getChildFragmentManager();
        if (!manager.R()) {
            Fragment fragment =
                    manager.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder);
            if (fragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.j(fragment);
                transaction.k(false, this::hideFeedbackAnimated);
                transaction.d();
            } else {
                feedbackPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on every view creation. Whatever already holds DIALOG_TAG, including an earlier rating
     * or confirm dialog, goes through removeDialogFragment first, so the new rating dialog takes
     * over the shared tag.
     */
    private void showRatingDialog() {
        FragmentManager manager = getParentFragmentManager();
        removeDialogFragment(manager);
        final RatingDialogFragment ratingDialog = RatingDialogFragment.newInstance();
        ratingDialog.show(manager, DIALOG_TAG);
    }

    /**
     * Acts only when the fragment is attached and the DIALOG_TAG holder is a RatingDialogFragment,
     * so a confirm dialog in the same slot is left open.
     */
    private void dismissRatingDialog() {
        if (isAdded()) {
            FragmentManager manager = getParentFragmentManager();
            if (!manager.R()) {
                Fragment fragment = manager.findFragmentByTag(DIALOG_TAG);
                if (fragment instanceof RatingDialogFragment) {
                    ((RatingDialogFragment) fragment).dismiss();
                }
            }
        }
    }

    /**
     * Same flow as addFeedbackFragment, applied to the media container.
     */
    private void addMediaFragment() {
        FragmentManager manager = getChildFragmentManager();
        if (!manager.R()) {
            if (manager.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder) == null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.b(new MediaFragment(), R.id.crisp_sdk_fragment_media_placeholder);
                transaction.k(false, this::showMediaContainer);
                transaction.d();
            } else {
                mediaPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    private void removeMediaFragment() {
        FragmentManager manager = getChildFragmentManager();
        if (!manager.R()) {
            Fragment fragment =
                    manager.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder);
            if (fragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.j(fragment);
                transaction.k(false, this::hideMediaAnimated);
                transaction.d();
            } else {
                mediaPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The toggle methods depend on these lookups by placeholder id. While a fragment is still
     * listed in the placeholder, the next toggle takes the removal path.
     */
    private boolean hasFeedbackFragment() {
        FragmentManager manager = getChildFragmentManager();
        return manager.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder) != null;
    }

    private boolean hasMediaFragment() {
        FragmentManager manager = getChildFragmentManager();
        return manager.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder) != null;
    }

    private void toggleFeedbackFragment() {
        if (hasFeedbackFragment()) {
            removeFeedbackFragment();
        } else {
            addFeedbackFragment();
        }
    }

    private void toggleMediaFragment() {
        if (hasMediaFragment()) {
            removeMediaFragment();
        } else {
            addMediaFragment();
        }
    }

    /**
     * The gallery lives on the child manager under GALLERY_TAG. A request that arrives while one
     * is listed is ignored, so the earlier GalleryRequest stays in effect.
     */
    private void showGalleryFragment(@NonNull GalleryRequest galleryRequest) {
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        if (!manager.R() && manager.findFragmentByTag(GALLERY_TAG) == null) {
            final GalleryDialogFragment gallery =
                    GalleryDialogFragment.newInstance(galleryRequest);
            gallery.show(manager, GALLERY_TAG);
        }
    }

    /**
     * Only a GalleryDialogFragment under the tag is dismissed; nothing happens if none is listed.
     */
    private void dismissGalleryFragment() {
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        if (!manager.R()) {
            Fragment fragment = manager.findFragmentByTag(GALLERY_TAG);
            if (fragment instanceof GalleryDialogFragment) {
                ((GalleryDialogFragment) fragment).dismiss();
            }
        }
    }

    /**
     * The view argument comes from the click listener and is not read. The dialog is shown on the
     * parent manager with no tag, so no code here can look it up later.
     */
    private void showDebugDialog(View view) {
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }
        final DebugDialogFragment infoFragment = DebugDialogFragment.newInstance();
        infoFragment.show(getParentFragmentManager(), null);
    }

    /**
     * andThen is the retry action handed over by ChatContainerListener. The confirm dialog
     * replaces whatever holds DIALOG_TAG. Retry runs andThen, and close finishes the hosting
     * activity if one is still attached.
     */
    private void showConfirmDialog(Runnable andThen) {
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        if (!manager.R()) {
            removeDialogFragment(manager);
            final ConfirmDialogFragment confirmDialog =
                    ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogCallback() {
                        @Override
                        public void onRetry() {
                            andThen.run();
                        }

                        @Override
                        public void onClose() {
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    });
            confirmDialog.show(manager, DIALOG_TAG);
        }
    }

    private void removeDialogFragment(@NonNull FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag(DIALOG_TAG);
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.j(fragment);
            transaction.d();
        }
    }

    /**
     * Acts only on API 33 and later, where POST_NOTIFICATIONS is requested at runtime; on older
     * versions handleSettingsMap is not reached from here. The title embeds the app name, and the
     * result is routed to handleSettingsMap.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context = requireContext();
            final PermissionRequester requester = PermissionRequester.getInstance();
            requester.request(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    context.getString(R.string.crisp_sdk_permission_notification_title,
                            ClientInfo.getAppName(context)),
                    context.getString(R.string.crisp_sdk_permission_notification_why),
                    ThemeUtils.ThemeColorProvider.getThemeColor().getRegular(context),
                    context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_pick_ok),
                    context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_pick_nothanks),
                    PermissionRequester.PermissionRequestType.LAUNCH_PERMISSION,
                    this::handleSettingsMap);
        }
    }

    /**
     * Needs an attached fragment because of requireContext. Stored settings, when present,
     * configure the notification client first. A cached push token is registered through
     * ChatController right away. Without one, a callback is set so that the first token received
     * goes out through sendPushToken, which drops null.
     */
    private void registerNotifications() {
        // Register for notifications only if Firebase has been configured
        if (CrispNotificationClient.isFirebaseConfigured()) {
            Context context = requireContext();
            ChatMessageRepository repository = ChatMessageRepository.getInstance(context);
            // Perform auto-initialization
            final SettingsEvent settings = repository.getSettings();
            if (settings != null) {
                CrispNotificationClient.initialize(context,
                        settings.getNotificationConfig(),
                        settings.getNotificationOptions());
            }
            final String tokenCached = repository.getPushToken();
            if (tokenCached != null) {
                ChatController.getInstance().registerPushToken(context, tokenCached);
            } else {
                // Register on first token received
                CrispNotificationClient.setOnTokenReceived(token -> sendPushToken(context, token));
            }
        }
    }

    private static void sendPushToken(Context context, String token) {
        if (token != null) {
            CrispNotificationClient.sendTokenToCrisp(context, token);
        }
    }

    private void handleSettingsMap(Map map) {
        // The result map is never read. The controller is notified even if the fragment has gone,
        // but registration waits for a live fragment because registerNotifications calls
        // requireContext.
        final ChatController chatController = ChatController.getInstance();
        chatController.onNotificationPermissionResult();
        if (!LifecycleUtils.isAlive(this)) return;
        registerNotifications();
    }

    /**
     * The first call stores the current theme id. Later calls act only inside ChatActivity: a
     * different id dismisses the rating dialog and recreates the activity, and the same id calls
     * onChatReady. Example: with id A recorded, a settings update with the theme still A runs
     * onChatReady, while a switch to B recreates the activity.
     */
    private void checkThemeChanged() {
        Context context = requireContext();
        if (themeId == 0) {
            themeId = ThemeUtils.getThemeId(context);
        } else {
            Activity activity = getActivity();
            if (!(activity instanceof ChatActivity)) {
                return;
            }
            if (ThemeUtils.getThemeId(context) != themeId) {
                dismissRatingDialog();
                // Recreate the activity to apply the new theme
                activity.recreate();
            } else {
                ((ChatActivity) activity).onChatReady();
            }
        }
    }

    /**
     * These static helpers let ChatContainerListener reach the private methods. Each one forwards
     * to the matching private method on the given fragment.
     */
    public static void invokeDismissRatingDialog(ChatContainerFragment fragment) {
        fragment.dismissRatingDialog();
    }

    public static void invokeRemoveChannelsFragment(ChatContainerFragment fragment) {
        fragment.removeChannelsFragment();
    }

    public static void invokeRemoveFeedbackFragment(ChatContainerFragment fragment) {
        fragment.removeFeedbackFragment();
    }

    public static void invokeRemoveMediaFragment(ChatContainerFragment fragment) {
        fragment.removeMediaFragment();
    }

    public static void invokeToggleFeedbackFragment(ChatContainerFragment fragment) {
        fragment.toggleFeedbackFragment();
    }

    public static void invokeToggleMediaFragment(ChatContainerFragment fragment) {
        fragment.toggleMediaFragment();
    }

    public static void invokeRegisterNotifications(ChatContainerFragment fragment) {
        fragment.registerNotifications();
    }

    public static void invokeCheckThemeChanged(ChatContainerFragment fragment) {
        fragment.checkThemeChanged();
    }

    public static void invokeRequestNotificationPermission(ChatContainerFragment fragment) {
        fragment.requestNotificationPermission();
    }

    public static void invokeShowGallery(ChatContainerFragment fragment, GalleryRequest galleryRequest) {
        fragment.showGalleryFragment(galleryRequest);
    }

    public static void invokeDismissGallery(ChatContainerFragment fragment) {
        fragment.dismissGalleryFragment();
    }

    public static void invokeShowConfirmDialog(ChatContainerFragment fragment, Runnable andThen) {
        fragment.showConfirmDialog(andThen);
    }

    public static void invokeShowChannels(ChatContainerFragment fragment, List<ChannelList.ChannelItem> channelItems) {
        fragment.showChannelsFragment(channelItems);
    }

}
