// Stand-in for epublib's lazy zip resource under the renamed name app.resource.ZipResourceHandle: the zip entry
// (header) whose bytes are read when the resource is opened.
package app.resource;

public class ZipResourceHandle {
    public final Object header;

    public ZipResourceHandle(Object header) {
        this.header = header;
    }
}
