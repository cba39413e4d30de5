// Stand-in for kotlin-reflect's ProtoBuf.Annotation.Argument.Value.Type under its renamed name proto.ArgValueType (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package proto;

public enum ArgValueType {
    BYTE,
    CHAR,
    SHORT,
    INT,
    LONG,
    FLOAT,
    DOUBLE,
    BOOLEAN,
    STRING,
    CLASS,
    ENUM,
    ANNOTATION,
    ARRAY
}
