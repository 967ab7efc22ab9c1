package app.rx;

import io.reactivex.l_2;

/**
 * Implementations return their l_2 for values of type T.
 */
public interface ObservableSupplier<T> {
    l_2<T> observable();
}
