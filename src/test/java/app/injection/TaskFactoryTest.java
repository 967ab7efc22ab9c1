/*
 * Checks that each TaskFactory.get() resolves its providers again. The executor, listener and
 * store providers return fixed objects, so both tasks share them, while the config provider builds
 * a new Config on every call.
 */
package app.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.junit.Test;

import app.config.Config;
import app.storage.Store;

public class TaskFactoryTest {
  @Test
  public void getBuildsEachTaskFromFreshlyResolvedProviders() {
    Executor executor = Runnable::run;
    ResultListener listener = (result, flags) -> { };
    Store store = new Store();
    // A one-element array lets the lambda count its calls, since a captured local int could not be
    // changed.
    int[] configCalls = new int[1];
    Provider<Config> configs = () -> {
      configCalls[0]++;
      return new Config();
    };
    TaskFactory factory = TaskFactory.create(() -> executor, configs, () -> listener, () -> store);

    Task first = factory.get();
    Task second = factory.get();

    assertSame(executor, first.executor);
    assertSame(listener, first.listener);
    assertSame(store, first.store);
    assertNotSame(first.config, second.config);
    assertEquals(2, configCalls[0]);
  }
}
