// The app's file-picker contract: what the picker is asked to do (mode: 0 pick a folder, 1 pick a file, 2 pick several,
// 3 export fileData to a place the user picks) and, for an export, the file to write.
package dispatch;

public final class FileParam {
    public int mode;
    public FileData fileData;
}
