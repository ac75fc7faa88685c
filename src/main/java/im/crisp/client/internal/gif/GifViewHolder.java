/*
 * Binds one GIF row. For an item with a URL it loads the image through Glide into the row's
 * ImageView and makes the row clickable, passing the item to ChatController's selectGif. For a
 * null item or one without a URL it clears the image and removes the click handler. Every bind
 * first clears the view's previous Glide request, so a recycled row stops receiving an earlier
 * image.
 */
package im.crisp.client.internal.gif;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import im.crisp.client.R;
import im.crisp.client.internal.data.ChatAction;
import im.crisp.client.internal.controller.ChatController;

final class GifViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final ImageView imageView;

    /**
     * Set by loadItem and reset by clearImage.
     */
    @Nullable
    private ChatAction item;

    public GifViewHolder(@NonNull final View view) {
        super(view);
        this.imageView = view.findViewById(R.id.crisp_sdk_gif_img);
    }

    public void bind(@Nullable final ChatAction item) {
        final RequestManager requestManager = Glide.with(itemView);

        if (item == null || item.getUrl() == null) {
            this.clearImage(requestManager);

            this.itemView.setOnClickListener(null);
        } else {
            this.loadItem(item, requestManager);

            // The lambda captures this bind's item; each rebind replaces the handler, so a
            // recycled row selects its current item.
            this.itemView.setOnClickListener((view) -> GifViewHolder.selectItem(item, view));
        }
    }

    // MARK: - Private APIs

    private void loadItem(@NonNull final ChatAction item, @NonNull final RequestManager requestManager) {
        // Clears
        this.clearImage(requestManager);

        // Fills
        this.item = item;
        // The URL is loaded as its string form and placed into the row's ImageView.
        requestManager
            .load(item.getUrl().toExternalForm())
            .r(DownsampleStrategy.c, new CenterCrop())
            .into(this.imageView);
    }

    /**
     * Clears the Glide request before blanking the bitmap, so a pending load no longer targets
     * this view.
     */
    private void clearImage(@NonNull final RequestManager requestManager) {
        requestManager.clear(this.imageView);

        // Clears
        this.item = null;
        this.imageView.setImageBitmap(null);
    }

    /**
     * Hands the chosen action to the shared ChatController instance.
     */
    private static void selectItem(final ChatAction action, final View view) {
        ChatController.getInstance().selectGif(action);
    }
}
