// Receives one result value; ConsumerAdapter hands it on to a Kotlin function.
package app.event;

public interface ResultListener {
    void onResult(Object value);
}
