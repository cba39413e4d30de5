// Stand-in for kotlin-reflect's ErrorValue under its renamed name values.ErrorValue: an argument that could not be read, with the message why.
package values;

public final class ErrorValue extends ConstantValue {
    public ErrorValue(String message) {
        super(message);
    }
}
