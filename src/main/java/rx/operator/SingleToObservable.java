/*
 * Turns a one-shot value source into an Observable: each subscriber gets an adapter that forwards
 * one success as onNext followed by onComplete, and passes errors on unchanged. The adapter hands
 * itself downstream as the disposable, and its dispose and isDisposed forward to the upstream
 * Disposable it stored.
 */
package rx.operator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Exposes a SingleSource as an Observable: the success value is emitted,
 * followed by completion.
 * @param <T> the value type
 *
 */
public final class SingleToObservable<T> extends Observable<T> {

    final SingleSource<? extends T> source;

    public SingleToObservable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ObserverAdapter<T>(observer));
    }

    static final class ObserverAdapter<T> implements SingleObserver<T>, Disposable {

        final Observer<? super T> downstream;

        Disposable upstream;

        ObserverAdapter(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first non-null Disposable; a repeated one is disposed and
            // reported rather than replacing upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives the adapter only after upstream is set, so its dispose calls
                // find a non-null field.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onNext(value);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
