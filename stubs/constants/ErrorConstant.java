// Stand-in for kotlin-reflect's ErrorValue.ErrorValueWithMessage under its renamed name constants.ErrorConstant (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package constants;

public class ErrorConstant extends ConstantValue {
    public ErrorConstant(String value) {
        super(value);
    }
}
