// Stand-in for Region-backed hit-area holder under its renamed name bk.h_2 (unidentified library; no member is called through it here).
package bk;

public interface h_2 {
}
