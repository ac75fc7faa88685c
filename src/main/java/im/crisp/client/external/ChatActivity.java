/*
 * Hosts a chat screen inside a bottom sheet and routes each incoming intent either to a session
 * switch or to resuming the stored session. onCreate checks that a website id is stored, sets the
 * theme, layout and an insets listener, then passes the launch intent to a(intent, openChat). A
 * notification intent for another session either reconfigures through c(intent) and a(intent) or
 * finishes the activity. Otherwise the stored session resumes and, when requested, a new chat
 * fragment is added. d() sets up the bottom sheet, and hiding the sheet closes the activity.
 */
package im.crisp.client.external;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.impl.b_2;
import androidx.constraintlayout.core.widgets.a_2;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import im.crisp.client.R;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.L.l;
import im.crisp.client.internal.f.d_2;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.ui.g_2;
import im.crisp.client.internal.z.o;

/**
 * The Crisp ChatBox implementation.
 */
public final class ChatActivity extends AppCompatActivity {

    /**
     * Null until d() runs; b() dereferences it, so expanding the sheet before d() would fail.
     */
    private BottomSheetBehavior<FrameLayout> a;

    // Handles an incoming intent: switches website for another session or resumes the current one
    private void a(@NonNull final Intent intent, final boolean openChat) {
        // Only when the logger passes isAtLeast(DEBUG) do the log lines include session details;
        // otherwise an empty string stands in for them.
        final boolean isDebugEnabled = Crisp.e().isAtLeast(Logger.Level.DEBUG);

        // Determine whether we should try to switch website or resume existing session
        if (CrispNotificationClient.isCrispIntent(intent) && !CrispNotificationClient.isCurrentSession(this, intent)) {
            String website = CrispNotificationClient.getWebsite(intent);
            String sessionId = CrispNotificationClient.a(intent);
            String description = null;

            // Generate description string
            if (website != null && sessionId != null) {
                // The description stays null when the intent lacks either the website or the
                // session id.
                description = a_2.o(sessionId, " (website: ", website, ") ");
            }

            // If session exists, load new website
            if (CrispNotificationClient.isSessionExist(this, intent)) {
                final Logger.Level level = Logger.Level.INFO;
                com.google.android.gms.internal.mlkit_common.a_2.w(new StringBuilder("Session "), isDebugEnabled ? description : "",
                        "exists, switching website and opening chatbox...", level, "Crisp");
                c(intent);
            } else {
                // Don't load new session
                final Logger.Level level = Logger.Level.WARN;
                com.google.android.gms.internal.mlkit_common.a_2.w(new StringBuilder("Session "), isDebugEnabled ? description : "",
                        "not found, abort chatbox opening...", level, "Crisp");
                // Close the ChatActivity
                finish();
            }
        } else {
            // Reached for a non-notification intent or for one naming the session already loaded;
            // with no stored website id, the session lookup is skipped and the description stays
            // null.
            im.crisp.client.internal.b.a_2 currentStore = im.crisp.client.internal.b.a_2.a(this);
            String currentWebsiteId = currentStore.y();
            SessionJoinedEvent loadedSession = currentWebsiteId != null ? currentStore.a(currentWebsiteId) : null;
            String description = null;

            // Generate description string
            if (currentWebsiteId != null && loadedSession != null) {
                description = loadedSession.p() + " (website: " + currentWebsiteId + ")";
            }

            // Resume the current session
            final Logger.Level level = Logger.Level.INFO;
            com.google.android.gms.internal.mlkit_common.a_2.w(new StringBuilder("Resuming session "), isDebugEnabled ? description : "",
                    "...", level, "Crisp");
            im.crisp.client.internal.h.a_2.a(true);
            // openChat is false for onNewIntent and for a recreated activity, so no second
            // fragment is added on top of one the fragment manager restores.
            if (openChat) {
                c();
            }
        }
    }

    // Expands the bottom sheet
    private void b() {
        a.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // Inserts the chat fragment
    private void c() {
        final FragmentTransaction transaction = getSupportFragmentManager().d();
        final g_2 fragment = new g_2();
        transaction.b(fragment, R.id.crisp_sdk_fragment_content_placeholder);
        transaction.d();
    }


    private class ChatActivityBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
            // Hiding the sheet, by drag or by code, ends the activity, and
            // overridePendingTransition(0, 0) turns off the exit animation.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                finish();
                overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
            // Do nothing
        }

    }


    /**
     * Static access to the private expand step; it fails if d() has not yet set the sheet
     * behaviour.
     */
    public static void i(final ChatActivity chatActivity) {
        chatActivity.b();
    }

    /**
     * Static access to b(intent), which reconfigures for the intent's website and then handles the
     * intent with openChat true.
     */
    public static void j(final ChatActivity chatActivity, final Intent intent) {
        chatActivity.b(intent);
    }

    /**
     * Starts the sheet hidden with the collapsed state skipped, registers the closing callback,
     * then passes a b_2 built from this activity to l.a with a 0L argument.
     */
    public void d() {
        final FrameLayout bottomSheet = findViewById(R.id.crisp_sdk_bottomsheet);
        a = BottomSheetBehavior.from(bottomSheet);
        a.setState(BottomSheetBehavior.STATE_HIDDEN);
        a.setSkipCollapsed(true);
        final BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback = new ChatActivityBottomSheetCallback();
        a.addBottomSheetCallback(bottomSheetBehaviorCallback);
        l.a(new b_2(this, 14), 0L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // a() runs before super.onCreate; its finish() only schedules closing, so the rest of
        // onCreate still runs.
        a();
        Crisp.d(this);
        super.onCreate(savedInstanceState);

        setTheme(o.b(this));
        setContentView(R.layout.crisp_sdk_activity_chat);

        // Track insets
        final Window window = getWindow();
        final View overlayView = findViewById(R.id.crisp_sdk_overlay);
        final im.crisp.client.internal.z.l insetsListener = new im.crisp.client.internal.z.l(window);
        ViewCompat.G(overlayView, insetsListener);
        ViewCompat.N(overlayView, insetsListener);

        final Intent receivedIntent = getIntent();
        // openChat is true only when there is no saved state, meaning a fresh creation.
        a(receivedIntent, savedInstanceState == null);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A new intent never adds a fragment here; only the session-switch path reaches a(intent),
        // which handles the intent again with openChat true.
        a(intent, false);
    }

    @Override
    public void onPause() {
        Crisp.b(this);
        im.crisp.client.internal.l.b_2.c(getApplicationContext());
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        im.crisp.client.internal.l.b_2.b(getApplicationContext());
        Crisp.a(this);
    }

    private void b(final Intent intent) {
        a(intent);
    }

    // Removes the current chat fragment before reconfiguring for the intent's website
    private void c(final Intent intent) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // With a fragment in the placeholder, reconfiguring waits for a callback built from this
        // activity and the intent and attached to the transaction; with none, a(intent) runs at
        // once.
        final Fragment chatFragment = fragmentManager.D(R.id.crisp_sdk_fragment_content_placeholder);
        if (chatFragment != null) {
            final FragmentTransaction transaction = fragmentManager.d();
            transaction.j(chatFragment);
            transaction.k(false, new androidx.core.content.res.a_2(18, this, intent));
            transaction.d();
        } else {
            a(intent);
        }
    }

    // Closes the activity when no website has been configured
    private void a() {
        // The check reads the store through the application context and reports a d_2 error before
        // finishing.
        if (im.crisp.client.internal.b.a_2.a(getApplicationContext()).y() == null) {
            Crisp.a("Crisp", new d_2("Crisp ChatBox SDK has not been configured yet. Please make sure to call Crisp.configure(Context ctx, String websiteID) first!"));
            finish();
        }
    }

    private void a(final Intent intent) {
        final String website = CrispNotificationClient.getWebsite(intent);
        // The website comes from the intent and may be null, as the null check in a(intent,
        // openChat) allows; a(intent, true) then re-evaluates the intent and asks to open the
        // chat.
        Crisp.configure(this, website);
        a(intent, true);
    }

}
