// Stand-in for kotlin-logging's renamed failure hook (errors.FailureListener): told of a failure with a lazy message.
package errors;

import kotlin.jvm.functions.Function0;

public interface FailureListener {
    void onFailure(Throwable cause, Function0 message);
}
