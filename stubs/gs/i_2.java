// Stand-in for kotlin-reflect's DeserializationComponents under its renamed name gs.i_2: the module (b) and the deserialization configuration (c).
package gs;

public final class i_2 {
    public final pq.x_2 b;
    public final Object c;

    public i_2(pq.x_2 moduleDescriptor, Object configuration) {
        this.b = moduleDescriptor;
        this.c = configuration;
    }
}
