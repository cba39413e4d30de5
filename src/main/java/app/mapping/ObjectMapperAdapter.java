/*
 * A TypeReader whose kind selects its behavior. Kinds 0 to 8 convert a single value in apply to
 * BigDecimal, BigInteger, Boolean, Date, Double, Float, Integer, Long or String; null passes
 * through, and unsupported source types are reported to ConversionErrors. Kinds 9 and 10 instead
 * build containers while a parser walks JSON: createArray and createObject make them, addValue and
 * setValue fill them, and startArray and startObject pick the reader for nested values from the
 * registry. Any other kind defers each of these steps to TypeReader, and apply returns its input.
 */
package app.mapping;

import com.jayway.jsonpath.spi.mapper.MappingException;

import app.core.ImageDecoder;
import app.errors.ConversionErrors;
import app.json.JsonList;
import app.json.JsonMap;
import app.json.reader.TypeReader;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectMapperAdapter extends TypeReader {
    /**
     * Set once, and the same number drives every overridden method.
     */
    public final int kind;

    public ObjectMapperAdapter(ImageDecoder imageDecoder, int i) {
        // The static table in MappingConverter passes a null decoder here.
        super(imageDecoder);
        this.kind = i;
    }

    @Override
    public void addValue(Object obj, Object obj2) {
        switch (this.kind) {
            // Both container kinds append to a JsonList, matching what createArray returns for
            // them.
            case 9:
                ((JsonList) obj).add(obj2);
                return;
            case 10:
                ((JsonList) obj).add(obj2);
                return;
            default:
                super.addValue(obj, obj2);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        Object booleanValue;
        Object longValue;
        Object intValue;
        Object floatValue;
        Object dateValue;
        Object doubleValue;
        switch (this.kind) {
            case 0:
                // Parses the text form, so Double 0.1 becomes BigDecimal "0.1" rather than its
                // exact binary value. Non-numeric text throws NumberFormatException.
                return obj != null ? new BigDecimal(obj.toString()) : obj;
            case 1:
                // Text that is not a whole number, such as "1.5", throws NumberFormatException.
                return obj != null ? new BigInteger(obj.toString()) : obj;
            case 2:
                if (obj == null) {
                    booleanValue = null;
                } else if (Boolean.class.isAssignableFrom(obj.getClass())) {
                    booleanValue = obj;
                } else {
                    // Each failure branch reports the source class and target name, then yields
                    // null if fail returns normally.
                    ConversionErrors.fail(new StringBuilder("can not map a ").append(obj.getClass()), Boolean.class.getName());
                    booleanValue = null;
                }
                return booleanValue;
            case 3:
                if (obj == null) {
                    dateValue = null;
                } else if (Date.class.isAssignableFrom(obj.getClass())) {
                    dateValue = obj;
                } else if (Long.class.isAssignableFrom(obj.getClass())) {
                    // A Long is read as milliseconds since the epoch, so 0L gives the epoch
                    // instant.
                    dateValue = new Date(((Long) obj).longValue());
                } else if (String.class.isAssignableFrom(obj.getClass())) {
                    try {
                        // Uses the default-locale DateFormat instance, so the accepted text
                        // depends on locale. ParseException is wrapped as MappingException.
                        dateValue = DateFormat.getInstance().parse(obj.toString());
                    } catch (ParseException e) {
                        throw new MappingException(e);
                    }
                } else {
                    ConversionErrors.fail(new StringBuilder("can not map a ").append(obj.getClass()), Date.class.getName());
                    dateValue = null;
                }
                return dateValue;
            case 4:
                if (obj == null) {
                    doubleValue = null;
                } else if (Double.class.isAssignableFrom(obj.getClass())) {
                    doubleValue = obj;
                } else if (Integer.class.isAssignableFrom(obj.getClass())) {
                    doubleValue = Double.valueOf(((Integer) obj).doubleValue());
                } else if (Long.class.isAssignableFrom(obj.getClass())) {
                    doubleValue = Double.valueOf(((Long) obj).doubleValue());
                } else if (BigDecimal.class.isAssignableFrom(obj.getClass())) {
                    doubleValue = Double.valueOf(((BigDecimal) obj).doubleValue());
                } else if (Float.class.isAssignableFrom(obj.getClass())) {
                    doubleValue = Double.valueOf(((Float) obj).doubleValue());
                } else if (String.class.isAssignableFrom(obj.getClass())) {
                    // String input uses Double.valueOf, so "abc" throws NumberFormatException.
                    doubleValue = Double.valueOf(obj.toString());
                } else {
                    ConversionErrors.fail(new StringBuilder("can not map a ").append(obj.getClass()), Double.class.getName());
                    doubleValue = null;
                }
                return doubleValue;
            case 5:
                if (obj == null) {
                    floatValue = null;
                } else if (Float.class.isAssignableFrom(obj.getClass())) {
                    floatValue = obj;
                } else if (Integer.class.isAssignableFrom(obj.getClass())) {
                    floatValue = Float.valueOf(((Integer) obj).floatValue());
                } else if (Long.class.isAssignableFrom(obj.getClass())) {
                    floatValue = Float.valueOf(((Long) obj).floatValue());
                } else if (BigDecimal.class.isAssignableFrom(obj.getClass())) {
                    floatValue = Float.valueOf(((BigDecimal) obj).floatValue());
                } else if (Double.class.isAssignableFrom(obj.getClass())) {
                    // Narrowing may round: Double 0.1 becomes the nearest float.
                    floatValue = Float.valueOf(((Double) obj).floatValue());
                } else if (String.class.isAssignableFrom(obj.getClass())) {
                    floatValue = Float.valueOf(obj.toString());
                } else {
                    ConversionErrors.fail(new StringBuilder("can not map a ").append(obj.getClass()), Float.class.getName());
                    floatValue = null;
                }
                return floatValue;
            case 6:
                if (obj == null) {
                    intValue = null;
                } else if (Integer.class.isAssignableFrom(obj.getClass())) {
                    intValue = obj;
                } else if (Long.class.isAssignableFrom(obj.getClass())) {
                    // Narrowing follows Java casts: Long 4294967297 wraps to 1, and Double 3.9
                    // truncates to 3.
                    intValue = Integer.valueOf(((Long) obj).intValue());
                } else if (Double.class.isAssignableFrom(obj.getClass())) {
                    intValue = Integer.valueOf(((Double) obj).intValue());
                } else if (BigDecimal.class.isAssignableFrom(obj.getClass())) {
                    intValue = Integer.valueOf(((BigDecimal) obj).intValue());
                } else if (Float.class.isAssignableFrom(obj.getClass())) {
                    intValue = Integer.valueOf(((Float) obj).intValue());
                } else if (String.class.isAssignableFrom(obj.getClass())) {
                    // Integer.valueOf rejects decimals, so "3.0" throws NumberFormatException even
                    // though Double 3.0 converts.
                    intValue = Integer.valueOf(obj.toString());
                } else {
                    ConversionErrors.fail(new StringBuilder("can not map a ").append(obj.getClass()), Integer.class.getName());
                    intValue = null;
                }
                return intValue;
            case 7:
                if (obj == null) {
                    longValue = null;
                } else if (Long.class.isAssignableFrom(obj.getClass())) {
                    longValue = obj;
                } else if (Integer.class.isAssignableFrom(obj.getClass())) {
                    longValue = Long.valueOf(((Integer) obj).longValue());
                } else if (Double.class.isAssignableFrom(obj.getClass())) {
                    // Double to long truncates toward zero, so -2.7 gives -2.
                    longValue = Long.valueOf(((Double) obj).longValue());
                } else if (BigDecimal.class.isAssignableFrom(obj.getClass())) {
                    longValue = Long.valueOf(((BigDecimal) obj).longValue());
                } else if (Float.class.isAssignableFrom(obj.getClass())) {
                    longValue = Long.valueOf(((Float) obj).longValue());
                } else if (String.class.isAssignableFrom(obj.getClass())) {
                    longValue = Long.valueOf(obj.toString());
                } else {
                    ConversionErrors.fail(new StringBuilder("can not map a ").append(obj.getClass()), Long.class.getName());
                    longValue = null;
                }
                return longValue;
            case 8:
                // Any non-null value becomes its toString text.
                return obj != null ? obj.toString() : obj;
            default:
                // Kinds 9, 10 and any other kind return the value as is.
                return obj;
        }
    }

    @Override
    public Object createArray() {
        // Kind 9 builds JsonList and JsonMap, while kind 10 builds JsonList and LinkedHashMap,
        // which keeps keys in insertion order.
        switch (this.kind) {
            case 9:
                return new JsonList();
            case 10:
                return new JsonList();
            default:
                return super.createArray();
        }
    }

    @Override
    public Object createObject() {
        switch (this.kind) {
            case 9:
                return new JsonMap();
            case 10:
                return new LinkedHashMap();
            default:
                return super.createObject();
        }
    }

    @Override
    public void setValue(Object obj, String str, Object obj2) {
        switch (this.kind) {
            case 9:
                ((JsonMap) obj).put(str, obj2);
                return;
            case 10:
                ((Map) obj).put(str, obj2);
                return;
            default:
                super.setValue(obj, str, obj2);
                return;
        }
    }

    @Override
    public TypeReader startArray(String str) {
        switch (this.kind) {
            case 9:
                // Nested arrays and objects switch to a reader from registry: plainMapReader under
                // kind 9 and orderedMapReader under kind 10. The cast requires that reader to be
                // an ObjectMapperAdapter.
                return (ObjectMapperAdapter) registry.plainMapReader;
            case 10:
                return (ObjectMapperAdapter) registry.orderedMapReader;
            default:
                return super.startArray(str);
        }
    }

    @Override
    public TypeReader startObject(String str) {
        switch (this.kind) {
            case 9:
                // Same choice as startArray, so nested objects and arrays share one reader per
                // kind.
                return (ObjectMapperAdapter) registry.plainMapReader;
            case 10:
                return (ObjectMapperAdapter) registry.orderedMapReader;
            default:
                return super.startObject(str);
        }
    }
}
