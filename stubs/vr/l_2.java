// Stand-in for kotlin-reflect's DescriptorFactory under its renamed name vr.l_2: k makes a callable's receiver parameter of a type.
package vr;

public final class l_2 {
    private l_2() {
    }

    /** createExtensionReceiverParameterForCallable: null for no type. */
    public static sq.u_2 k(Object owner, is.x_2 receiverType, qq.h_2 annotations) {
        if (receiverType == null) {
            return null;
        }
        return new sq.u_2(owner, new ds.a_2(owner, receiverType, null), annotations, sr.e_2.special("<this>"));
    }
}
