/*
 * Handles a link tapped in rendered markdown by passing it, with the view's context, to
 * UrlLauncher.openUrl.
 */
package im.crisp.client.internal.links;

import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.util.UrlLauncher;

import io.noties.markwon.LinkResolver;

public final class UrlLinkResolver implements LinkResolver {

    @Override
    public void resolve(@NonNull View view, @NonNull String link) {
        UrlLauncher.openUrl(view.getContext(), link);
    }
}
