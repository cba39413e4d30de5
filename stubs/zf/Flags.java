// Stand-in for an unidentified library option set under the renamed name zf.Flags: how a text is shown (DEFAULT).
package zf;

public enum Flags {
    DEFAULT
}
