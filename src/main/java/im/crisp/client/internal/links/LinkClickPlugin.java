package im.crisp.client.internal.links;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;

public final class LinkClickPlugin extends AbstractMarkwonPlugin {

    @NonNull
    private final PressableLinkMovementMethod movementMethod;

   /**
    * @param view View that shows the pressed state while a link is touched
    */
    private LinkClickPlugin(@NonNull View view) {
        movementMethod = new PressableLinkMovementMethod(view);
    }

   /**
    * @param view View that shows the pressed state while a link of the {@link TextView}
    *             is touched
    */
    @NonNull
    public static LinkClickPlugin create(@NonNull View view) {
        return new LinkClickPlugin(view);
    }

    /**
     * Sets a flag on the core plugin taken from the registry; the cast assumes that lookup always
     * yields a CorePlugin.
     */
    @Override
    public void configure(@NonNull MarkwonPlugin.Registry registry) {
        ((CorePlugin) registry.b()).f = true;
    }

    @Override
    public void afterSetText(@NonNull TextView textView) {
        // A transparent highlight hides the default selection tint, leaving the pressed foreground
        // of the outer view as the only touch feedback.
        textView.setHighlightColor(Color.TRANSPARENT);
        // The same movement method instance is shared by every text set through this plugin, so
        // they all drive one pressed-state view.
        textView.setMovementMethod(movementMethod);
    }
}
