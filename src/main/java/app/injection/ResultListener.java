/*
 * Callback that receives a Result together with integer flags.
 */
package app.injection;

import app.model.Result;

public interface ResultListener {
  void onResult(Result result, int flags);
}
