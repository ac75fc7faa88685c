/*
 * Supplies the pages of a ViewPager, one ZoomableImageView per gallery request, each filling its
 * container, loading that request's URL and reporting zoom and offset events to one shared
 * listener. The pager calls instantiateItem to create and attach a page and destroyItem to detach
 * it. The returned view is itself the page key, which is why isViewFromObject compares by
 * identity.
 */
package im.crisp.client.internal.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import im.crisp.client.internal.data.GalleryRequest;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {
    @NonNull
    private final Context context;

    @NonNull
    private final List<GalleryRequest> items;

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, newly
     * created pages get a null listener.
     */
    @NonNull
    private final WeakReference<ZoomableImageView.ZoomListener> listenerRef;

    public ImagePagerAdapter(
        @NonNull final Context context,
        @NonNull final List<GalleryRequest> items,
        @NonNull final ZoomableImageView.ZoomListener listener
    ) {
        this.context = context;
        this.items = items;
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final ZoomableImageView photoView = new ZoomableImageView(this.context);
        photoView.setPosition(position);
        photoView.setListener(this.listenerRef.get());
        // The URL is passed in its string form; setImageURL only stores it and requests layout,
        // and the page's load starts when it is measured.
        photoView.setImageURL(this.items.get(position).getUrl().toExternalForm());

        container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return photoView;
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        return view == object;
    }
}
