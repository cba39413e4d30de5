// Stand-in for Guava's AsyncFunction under its renamed name: a step that gives a future result.
package app.futures;

import app.concurrent.FutureResult;

public interface AsyncTransform {
    FutureResult apply(Object input);
}
