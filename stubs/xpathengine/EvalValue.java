// Stand-in for JsoupXpath's XValue under the renamed name xpathengine.EvalValue: value is the raw result (Elements,
// a list of strings, String, Number, Boolean or Date); the conversions are XValue's own.
package xpathengine;

import java.util.Date;
import java.util.List;

import org.seimicrawler.xpath.core.XValue;

public final class EvalValue {
    public final XValue xValue;
    public final Object value;

    public EvalValue(XValue xValue) {
        this.xValue = xValue;
        Object raw;
        if (xValue.isElements()) {
            raw = xValue.asElements();
        } else if (xValue.isList()) {
            raw = xValue.asList();
        } else if (xValue.isBoolean()) {
            raw = xValue.asBoolean();
        } else if (xValue.isDate()) {
            raw = xValue.asDate();
        } else if (xValue.isNumber()) {
            Class type = xValue.valType();
            raw = type.isAssignableFrom(Long.class) || type.isAssignableFrom(Integer.class) ? (Object) xValue.asLong() : (Object) xValue.asDouble();
        } else if (xValue.isString()) {
            raw = xValue.asString();
        } else {
            raw = xValue.asString();
        }
        this.value = raw;
    }

    public String asString() {
        return xValue.asString();
    }

    public Long asLong() {
        return xValue.asLong();
    }

    public Double asDouble() {
        return xValue.asDouble();
    }

    public Boolean asBoolean() {
        return xValue.asBoolean();
    }
}
