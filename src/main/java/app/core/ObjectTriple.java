package app.core;

/** Three values held together, read by their field names. */
public class ObjectTriple {
    public Object first;
    public Object second;
    public Object third;

    public ObjectTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
