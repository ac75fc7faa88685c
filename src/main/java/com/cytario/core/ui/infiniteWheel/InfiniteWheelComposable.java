/*
 * Captures every argument of a WheelView call so that the call can be replayed. The constructor
 * stores the modifier, wheel settings, selection callback, enabled state, options, the three
 * content lambdas and two flag masks. invoke then runs WheelView again with those values on
 * whichever Composer it is given. All fields are final, so each replay passes the same references
 * that were captured at construction.
 */
package com.cytario.core.ui.infiniteWheel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InfiniteWheelComposable implements Function2 {
    public final Modifier modifier;
    public final long initialOffset;
    public final int wheelSize;
    public final int visibleItems;
    public final int startIndex;
    public final boolean wrapAround;
    public final Function1 onSelected;
    public final boolean enabled;
    public final SelectorOptions options;
    public final ComposableLambdaImpl itemContent;
    public final ComposableLambdaImpl headerContent;
    public final ComposableLambdaImpl footerContent;
    /**
     * Changed-flags mask for WheelView's first parameter group; invoke ORs in bit 0 before passing
     * it on.
     */
    public final int changedFlags;
    /**
     * Second mask, handed to WheelView as given.
     */
    public final int changedFlags2;

    public InfiniteWheelComposable(Modifier modifier, long initialOffset, int wheelSize, int visibleItems, int startIndex, boolean wrapAround, Function1 onSelected, boolean enabled, SelectorOptions options, ComposableLambdaImpl itemContent, ComposableLambdaImpl headerContent, ComposableLambdaImpl footerContent, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.initialOffset = initialOffset;
        this.wheelSize = wheelSize;
        this.visibleItems = visibleItems;
        this.startIndex = startIndex;
        this.wrapAround = wrapAround;
        this.onSelected = onSelected;
        this.enabled = enabled;
        this.options = options;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    // Recomposes the wheel with the captured arguments
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails here with ClassCastException, and the
        // Integer check on the next line likewise throws for a null or non-Integer second
        // argument.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        WheelViewKt.WheelView(modifier, initialOffset, this.wheelSize, visibleItems, startIndex, wrapAround, onSelected, enabled, options, itemContent, headerContent, footerContent, composer, i, changedFlags2);
        return Unit.INSTANCE;
    }
}
