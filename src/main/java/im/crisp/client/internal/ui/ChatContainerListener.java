/*
 * Bridges ChatController session callbacks to a ChatContainerFragment. Handlers that act post
 * their work through MainThreadExecutor, then call the fragment's open methods or its static
 * invoke helpers. Most posted steps check LifecycleUtils.isAlive first, and those that skip the
 * check call fragment methods that perform it themselves. Callbacks about individual messages,
 * typing, metadata, connection state and conversation updates are left empty. onSessionEnded acts
 * directly, without posting or a liveness check.
 */
package im.crisp.client.internal.ui;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.internal.action.ChatAction;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.chat.ChatController;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatSettings2;
import im.crisp.client.internal.error.ChatException;
import im.crisp.client.internal.media.GalleryRequest;
import im.crisp.client.internal.smiley.Smiley;
import im.crisp.client.internal.model.ChatMessageStatus;
import im.crisp.client.internal.model.ChatMeta;
import im.crisp.client.internal.model.Conversation;
import im.crisp.client.internal.model.ConversationError;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.util.LifecycleUtils;
import im.crisp.client.internal.util.MainThreadExecutor;

import java.util.List;

class ChatContainerListener implements ChatController.SessionListener {

    /**
     * The fragment that created this listener. Every handler acts on it.
     */
    final ChatContainerFragment chatContainer;

    public ChatContainerListener(ChatContainerFragment chatContainer) {
        this.chatContainer = chatContainer;
    }

    /**
     * Only ChatException errors are handled and any other error is dropped, which is what makes
     * the cast in onErrorReceived hold.
     */
    @Override
    public void onError(@NonNull Throwable error) {
        if (error instanceof ChatException) {
            MainThreadExecutor.post(() -> onErrorReceived((ChatException) error));
        }
    }

    /**
     * The retry action goes to the confirm dialog, where retry runs it and close finishes the
     * activity.
     */
    private void onErrorReceived(Throwable error) {
        // Let the end-user retry the failed action
        final Runnable retryAction = ((ChatException) error).getRetryAction();
        ChatContainerFragment.invokeShowConfirmDialog(chatContainer, retryAction);
    }

    @Override
    public void onSessionJoined(@NonNull SessionJoinedEvent sessionJoinedEvent) {
        MainThreadExecutor.post(() -> handleSessionJoined(sessionJoinedEvent));
    }

    /**
     * After a join, the rating dialog shown at view creation is dismissed and the container view
     * becomes visible. Feedback is removed when the session options ask to hide it, and
     * notification registration then starts.
     */
    private void handleSessionJoined(SessionJoinedEvent sessionJoinedEvent) {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        View view = chatContainer.getView();
        if (view != null) {
            ChatContainerFragment.invokeDismissRatingDialog(chatContainer);
            view.setVisibility(View.VISIBLE);
        }
        // Only the removal path exists here, so a session that allows feedback leaves whatever
        // state the toggles produced.
        if (sessionJoinedEvent.getOptions().shouldHideFeedback()) {
            ChatContainerFragment.invokeRemoveFeedbackFragment(chatContainer);
        }
        ChatContainerFragment.invokeRegisterNotifications(chatContainer);
    }

    /**
     * The event itself is unused; any settings update triggers the theme comparison in
     * checkThemeChanged.
     */
    @Override
    public void onSettingsUpdated(@NonNull SettingsEvent settingsEvent) {
        MainThreadExecutor.post(this::onThemeChanged);
    }

    /**
     * Any chat action removes the media fragment, and the action itself is not inspected.
     */
    @Override
    public void onChatActionReceived(@NonNull ChatAction action) {
        MainThreadExecutor.post(this::onMediaDismissed);
    }

    @Override
    public void onMessageSent(@NonNull ChatMessage chatMessage) {

    }

    @Override
    public void onMessageReceived(@NonNull ChatMessage chatMessage) {

    }

    @Override
    public void onMessageUpdated(@NonNull ChatMessage chatMessage) {

    }

    @Override
    public void onMessageRemoved(@NonNull ChatMessage chatMessage) {

    }

    @Override
    public void onMessageAcknowledged(@NonNull ChatMessage chatMessage) {

    }

    @Override
    public void onMessageFailed(@NonNull ChatMessage chatMessage) {

    }

    @Override
    public void onMessageResent(@NonNull ChatMessage chatMessage) {

    }

    @Override
    public void onMessagesSynced(@NonNull ChatSettings2.MessageBatch chatMessages) {

    }

    @Override
    public void onMetaUpdated(@NonNull ChatMeta meta) {

    }

    @Override
    public void onMessageStatusChanged(@NonNull ChatMessageStatus chatMessageStatus) {

    }

    @Override
    public void onMessagesRemoved(@NonNull List<Long> fingerprints) {

    }

    @Override
    public void onConversationError(@NonNull ConversationError conversationError) {

    }

    @Override
    public void onConversationUpdated(@NonNull Conversation conversation) {

    }

    /**
     * A received smiley also removes the media fragment, through the same fragment call as
     * onChatActionReceived.
     */
    @Override
    public void onSmileyReceived(Smiley smiley) {
        MainThreadExecutor.post(this::onMediaRemoved);
    }

    @Override
    public void onChannelsDismissed() {
        MainThreadExecutor.post(this::onChannelsRemoved);
    }

    @Override
    public void onFeedbackRequested() {
        // Each request flips the feedback fragment: a present one is removed and an absent one is
        // added.
        MainThreadExecutor.post(this::onFeedbackToggled);
    }

    @Override
    public void onMessagesLoaded() {

    }

    @Override
    public void onMediaRequested() {
        // Flips the media fragment in the same way as the feedback toggle.
        MainThreadExecutor.post(this::onMediaToggled);
    }

    @Override
    public void onConversationSelected(@NonNull Conversation.ConversationRef conversationRef) {
        MainThreadExecutor.post(() -> onChatSelected(conversationRef));
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onNotificationsRequested() {
        MainThreadExecutor.post(this::onPermissionRequested);
    }

    @Override
    public void onConnected() {

    }

    /**
     * Runs on the caller's thread, without posting or a liveness check. Only a ChatActivity host
     * is reported through onChatActivityClosed and finished; any other host is left open.
     */
    @Override
    public void onSessionEnded() {
        Activity activity = chatContainer.getActivity();
        if (activity instanceof ChatActivity) {
            Crisp.onChatActivityClosed(activity);
            activity.finish();

        }
    }

    @Override
    public void onOperatorTyping() {

    }

    @Override
    public void onGalleryDismissed() {
        // The fragment reference is copied into a local before posting, and the static helper then
        // forwards it.
        final ChatContainerFragment fragment = chatContainer;
        MainThreadExecutor.post(() -> dismissGalleryFromListener(fragment));
    }

    @Override
    public void onChatOpened(boolean isVisible) {
        // The isVisible flag is not read; the chat pane is shown with its UI reset.
        MainThreadExecutor.post(this::onOpenChat);
    }

    @Override
    public void onOperatorStoppedTyping() {

    }

    @Override
    public void onHelpdeskRequested() {
        // Opens the helpdesk with a reset, and its header switches to HELPDESK mode.
        MainThreadExecutor.post(this::onOpenHelpdesk);
    }

    @Override
    public void onChatAvailabilityChanged(boolean isAvailable) {
        // The availability flag is not read; as with onChatOpened, the chat pane is shown with its
        // UI reset.
        MainThreadExecutor.post(this::onChatRequested);
    }

    @Override
    public void onChannelsUpdated(@NonNull List<ChannelList.ChannelItem> channelSlots) {
        MainThreadExecutor.post(() -> onChannelsReceived(channelSlots));
    }

    @Override
    public void onGameRequested() {
        MainThreadExecutor.post(this::onOpenGame);
    }

    @Override
    public void onGalleryOpened(@NonNull GalleryRequest galleryRequest) {
        MainThreadExecutor.post(() -> onGalleryRequested(galleryRequest));
    }

    @Override
    public void onChatMessageRequested(@NonNull String header, @NonNull String text) {
        // In switchToChat, header becomes the title and text is opened as a URL in the chat pane.
        MainThreadExecutor.post(() -> openChatWithMessage(header, text));
    }

    private void onGalleryRequested(GalleryRequest galleryRequest) {
        ChatContainerFragment.invokeShowGallery(chatContainer, galleryRequest);
    }

    private void onChannelsReceived(List<ChannelList.ChannelItem> channelItems) {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        ChatContainerFragment.invokeShowChannels(chatContainer, channelItems);
    }

    private void onChannelsRemoved() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        ChatContainerFragment.invokeRemoveChannelsFragment(chatContainer);
    }

    private void onFeedbackToggled() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        ChatContainerFragment.invokeToggleFeedbackFragment(chatContainer);
    }

    private void onMediaToggled() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        ChatContainerFragment.invokeToggleMediaFragment(chatContainer);
    }

    private void onMediaDismissed() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        ChatContainerFragment.invokeRemoveMediaFragment(chatContainer);
    }

    private void onMediaRemoved() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        ChatContainerFragment.invokeRemoveMediaFragment(chatContainer);
    }

    private void onOpenChat() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        chatContainer.openChat(true);

    }

    private void onChatRequested() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        chatContainer.openChat(true);
    }

    private void onOpenHelpdesk() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        chatContainer.openHelpdesk(true);
    }

    private void onOpenGame() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        chatContainer.openGameChat();
    }

    private void openChatWithMessage(String header, String text) {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        chatContainer.openChatWithMessage(header, text);
    }


    /**
     * A selected conversation opens in the helpdesk pane, not in chat.
     */
    private void onChatSelected(Conversation.ConversationRef chatReference) {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        chatContainer.openHelpdeskWithConversation(chatReference);
    }

    /**
     * Below API 33 the fragment call does nothing, so the controller gets no permission result
     * from this path.
     */
    private void onPermissionRequested() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        ChatContainerFragment.invokeRequestNotificationPermission(chatContainer);
    }

    private void onThemeChanged() {
        if (!LifecycleUtils.isAlive(chatContainer)) {
            return;
        }
        ChatContainerFragment.invokeCheckThemeChanged(chatContainer);
    }


    private static void dismissGalleryFromListener(ChatContainerFragment chatContainer) {
        ChatContainerFragment.invokeDismissGallery(chatContainer);
    }

}
