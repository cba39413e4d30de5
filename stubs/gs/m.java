// Stand-in for kotlin-reflect's DeserializedContainerSource under its renamed name gs.m.
package gs;

public interface m {
}
