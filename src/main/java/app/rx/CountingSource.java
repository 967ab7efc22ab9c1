/*
 * Extends Source with count, which maps a position to an int.
 */
package app.rx;

public interface CountingSource<T> extends Source<T> {
    int count(int position);
}
