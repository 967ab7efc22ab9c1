package app.storage;

/**
 * The store a Task is built with.
 */
public class Store {
}
