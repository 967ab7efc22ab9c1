package rx.operator;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Applies a mapper function to the success value of the source SingleSource.
 *
 * @param <T> the input value type
 * @param <R> the result value type
 */
public final class MapObservable<T, R> extends Single<R> {
    final SingleSource<? extends T> source;

    final Function<? super T, ? extends R> mapper;

    /**
     * Constructs the operator wrapping the source SingleSource and the mapper function.
     *
     * @param source the source SingleSource
     * @param mapper the function applied to the success value
     */
    public MapObservable(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        // Each subscription gets its own MapObserver that wraps that subscriber's observer.
        source.subscribe(new MapObserver<T, R>(observer, mapper));
    }

    static final class MapObserver<T, R> implements SingleObserver<T> {
        final SingleObserver<? super R> downstream;

        final Function<? super T, ? extends R> mapper;

        MapObserver(SingleObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The disposable passes straight through because this operator keeps no disposal state
            // of its own.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R v;

            try {
                // A null result from the mapper becomes an error, because a success value must not
                // be null.
                v = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other failure, including the null check, goes
                // downstream as onError.
                Exceptions.throwIfFatal(ex);
                onError(ex);
                // Returning here means onSuccess is never sent after onError.
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
