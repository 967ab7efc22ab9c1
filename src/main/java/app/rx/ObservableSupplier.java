package app.rx;

import io.reactivex.Observable;

/**
 * Implementations return their Observable for values of type T.
 */
public interface ObservableSupplier<T> {
    Observable<T> observable();
}
