package imaging;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * The adapters' image loader: one request built as a chain, handed on to Picasso. with() picks
 * the Picasso instance, load() starts the request, and into() or fetch() ends it.
 */
public class ImageLoader {
    private final Picasso picasso;
    private RequestCreator request;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Picasso.with(context));
    }

    /** A null url loads nothing, so only the placeholder shows. */
    public ImageLoader load(String url) {
        request = picasso.load(url);
        return this;
    }

    public ImageLoader load(int resourceId) {
        request = picasso.load(resourceId);
        return this;
    }

    public ImageLoader resize(int width, int height) {
        request.resize(width, height);
        return this;
    }

    public ImageLoader placeholder(int resourceId) {
        request.placeholder(resourceId);
        return this;
    }

    public ImageLoader error(int resourceId) {
        request.error(resourceId);
        return this;
    }

    /** Downloads the picture into the cache without showing it; callback hears how it went. */
    public void fetch(ImageLoadCallback callback) {
        request.fetch(callback);
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
