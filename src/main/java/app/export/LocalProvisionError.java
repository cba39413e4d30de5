// An image of an exported chapter (app/export/MultiActionTask case 0 copies it beside the text): its address in the
// chapter, the name prefix of its copy and the folder the copy goes in.
package app.export;

public final class LocalProvisionError {
    public final String src;
    public final String prefix;
    public final String dirName;

    public LocalProvisionError(String src, String prefix, String dirName) {
        this.src = src;
        this.prefix = prefix;
        this.dirName = dirName;
    }
}
