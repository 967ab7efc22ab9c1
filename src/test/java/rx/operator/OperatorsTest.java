/*
 * Tests MapObservable and SingleToObservable over RxJava 2 Singles through test observers, without
 * Android. MapObservable is checked with a mapped value, a null mapper result, a thrown mapper
 * exception and a failing source. SingleToObservable is checked for a value followed by
 * completion, an error passed through, and disposal that reaches its source.
 */
package rx.operator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.SingleSubject;

import org.junit.Test;

public class OperatorsTest {
    @Test
    public void mapObservableMapsTheValueOrSignalsTheMappersFailure() {
        new MapObservable<Integer, String>(Single.just(2), v -> "v" + v).test().assertResult("v2");
        // A null from the mapper fails the stream with NullPointerException instead of emitting a
        // null item.
        new MapObservable<Integer, String>(Single.just(2), v -> null).test()
                .assertFailure(NullPointerException.class);
        new MapObservable<Integer, String>(Single.just(2), v -> {
            // The mapper may throw a checked exception, and it reaches the subscriber unchanged as
            // the failure.
            throw new IOException("mapper");
        }).test().assertFailure(IOException.class);
        new MapObservable<Integer, String>(Single.error(new IOException()), v -> "v" + v).test()
                .assertFailure(IOException.class);
    }

    @Test
    public void singleToObservableEmitsTheValueThenCompletesOrFails() {
        new SingleToObservable<>(Single.just(1)).test().assertResult(1);
        new SingleToObservable<Integer>(Single.error(new IOException())).test().assertFailure(IOException.class);
    }

    @Test
    public void singleToObservableDisposesItsSource() {
        SingleSubject<Integer> source = SingleSubject.create();
        // A one-element array lets the lambda keep the Disposable handed to onSubscribe.
        Disposable[] adapter = new Disposable[1];
        new SingleToObservable<>(source).doOnSubscribe(d -> adapter[0] = d).test();

        assertTrue(source.hasObservers());
        assertFalse(adapter[0].isDisposed());
        // Disposing that Disposable must unsubscribe from the subject, seen as hasObservers
        // turning false.
        adapter[0].dispose();
        assertTrue(adapter[0].isDisposed());
        assertFalse(source.hasObservers());
    }
}
