package app.injection;

import java.util.concurrent.Executor;

import app.config.Config;
import app.storage.Store;

/**
 * The unit of work TaskFactory builds, holding what its four providers resolved.
 */
public class Task {
  final Executor executor;
  final Config config;
  final ResultListener listener;
  final Store store;

  public Task(Executor executor, Config config, ResultListener listener, Store store) {
    this.executor = executor;
    this.config = config;
    this.listener = listener;
    this.store = store;
  }
}
