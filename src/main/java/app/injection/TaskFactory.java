/*
 * Supplies Task objects as a javax.inject Provider built from four other providers. create and the
 * constructor only store those providers. Each call to get pulls an executor, config, listener and
 * store from them and hands these to newInstance, which builds the Task directly.
 */
package app.injection;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import app.config.Config;
import app.storage.Store;

public final class TaskFactory implements Provider<Task> {
  private final Provider<Executor> executorProvider;
  private final Provider<Config> configProvider;
  private final Provider<ResultListener> listenerProvider;
  private final Provider<Store> storeProvider;

  public TaskFactory(Provider<Executor> executorProvider,
      Provider<Config> configProvider,
      Provider<ResultListener> listenerProvider,
      Provider<Store> storeProvider) {
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
    this.storeProvider = storeProvider;
  }

  public static TaskFactory create(Provider<Executor> executorProvider,
      Provider<Config> configProvider,
      Provider<ResultListener> listenerProvider,
      Provider<Store> storeProvider) {
    return new TaskFactory(executorProvider, configProvider, listenerProvider, storeProvider);
  }

  public static Task newInstance(Executor executor,
      Config config,
      ResultListener listener,
      Store store) {
    return new Task(executor, config, listener, store);
  }

  @Override
  public Task get() {
    // The providers are queried on every call, in constructor-argument order, so a non-singleton
    // provider gives each Task its own dependency.
    return newInstance(executorProvider.get(), configProvider.get(), listenerProvider.get(), storeProvider.get());
  }
}
