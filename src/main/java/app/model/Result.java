package app.model;

/**
 * The result handed to a ResultListener.
 */
public class Result {
}
