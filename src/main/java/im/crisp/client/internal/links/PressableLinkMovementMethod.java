/*
 * Extends the standard link movement method so that, while a finger is down on the text, a chosen
 * view's foreground drawable shows the pressed state and is put back on release or cancel. The
 * constructor makes the view clickable and focusable and sets the theme's selectable background as
 * its foreground. onTouchEvent saves the drawable state on ACTION_DOWN and restores it on
 * ACTION_UP or ACTION_CANCEL. Every event is still handed to the superclass, which keeps doing the
 * link handling.
 */
package im.crisp.client.internal.links;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

public final class PressableLinkMovementMethod extends LinkMovementMethod {

   /**
    * The view to set the pressed-state
    */
    private final View view;

   /**
    * Saved state before setting the pressed-state to restore it later
    */
    private int[] savedState;

    public PressableLinkMovementMethod(@NonNull View view) {
        this.view = view;

        view.setClickable(true);
        view.setFocusable(true);

        final Context context = view.getContext();
        final Resources.Theme theme = context.getTheme();
        final TypedValue outValue = new TypedValue();
        theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        int resId = outValue.resourceId;

        // A resource id of 0 means the attribute did not resolve to a resource, so the view keeps
        // whatever foreground it already had.
        if (resId != 0) {
            Drawable foreground = ResourcesCompat.getDrawable(context.getResources(), resId, theme);
            view.setForeground(foreground);
        }
    }

    private void restoreState() {
        // Null means no press is pending, so an UP or CANCEL with no earlier DOWN changes nothing,
        // and clearing the field afterwards makes a second restore a no-op.
        if (this.savedState != null) {
            Drawable foreground = this.view.getForeground();
            foreground.setState(this.savedState);
            this.savedState = null;
        }
    }

    private void setPressedState() {
        Drawable foreground = this.view.getForeground();
        this.savedState = foreground.getState();
        foreground.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed});
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressedState();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                restoreState();
                break;
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
