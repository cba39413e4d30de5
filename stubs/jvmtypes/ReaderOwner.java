// Stand-in for kotlin-reflect's JvmTypeFactoryImpl under the renamed name jvmtypes.ReaderOwner.
package jvmtypes;

public final class ReaderOwner {
    public static final ReaderOwner INSTANCE = new ReaderOwner();
}
