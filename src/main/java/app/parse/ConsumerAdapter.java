/*
 * Adapts a Kotlin one-argument function to ResultListener. onResult passes each value to action,
 * and every kind value, listed or not, takes that same path.
 */
package app.parse;

import app.event.ResultListener;

public final class ConsumerAdapter implements ResultListener {
  public final int kind;
  public final kotlin.jvm.functions.Function1 action;

  public ConsumerAdapter(int kind, kotlin.jvm.functions.Function1 action) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public final void onResult(Object value) {
    switch (kind) {
      case 0: action.invoke(value); return;
      case 1: action.invoke(value); return;
      case 2: action.invoke(value); return;
      default: action.invoke(value); return;
    }
  }
}
