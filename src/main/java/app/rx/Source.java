package app.rx;

/**
 * A source of values of type T; CountingSource adds a count per position.
 */
public interface Source<T> {
}
