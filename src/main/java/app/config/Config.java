package app.config;

/**
 * The configuration a Task is built with.
 */
public class Config {
}
