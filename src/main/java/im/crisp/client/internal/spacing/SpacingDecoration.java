/*
 * Gives every RecyclerView item except position 0 a negative leading offset of spacing dp, so
 * neighbouring items overlap by that amount; position 0 keeps no offset. The offset goes on the
 * left edge, or on the right edge in right-to-left layouts.
 */
package im.crisp.client.internal.spacing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.utils.DisplayUtils;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * In dp; converted to pixels on each call with the item's context.
     */
    private final int spacing;

    public SpacingDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(
        @NonNull final Rect outRect,
        @NonNull final View view,
        @NonNull final RecyclerView parent,
        @NonNull final RecyclerView.State state
    ) {
        final Context context = view.getContext();
        final int position = RecyclerView.I(view);
        final int spacingOffset;

        if (position == 0) {
            spacingOffset = 0;
        } else {
            // E.g. spacing 8 gives an offset of minus 8 dp in pixels on every item other than
            // position 0.
            spacingOffset = -DisplayUtils.dpToPx(context, spacing);
        }

        if (DisplayUtils.isRtl(context)) {
            outRect.right = spacingOffset;
        } else {
            outRect.left = spacingOffset;
        }
    }
}
