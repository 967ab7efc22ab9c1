package listener;

import android.view.View;

/**
 * Receives a tap on a list row; the holders hand it the tapped view.
 */
public interface ItemClickListener {
    void onClick(View view);
}
