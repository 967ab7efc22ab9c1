package imaging;

import com.squareup.picasso.Callback;

/**
 * Told by ImageLoader.fetch() whether the picture could be loaded.
 */
public interface ImageLoadCallback extends Callback {
    @Override
    void onSuccess();

    @Override
    void onError();
}
