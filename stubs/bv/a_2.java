// Stand-in for OkHttp's http2 ErrorCode under its renamed name bv.a_2.
package bv;

public enum a_2 {
    NO_ERROR(0), PROTOCOL_ERROR(1), INTERNAL_ERROR(2), FLOW_CONTROL_ERROR(3), CANCEL(8);

    public final int httpCode;

    a_2(int httpCode) {
        this.httpCode = httpCode;
    }
}
