// Stand-in for kotlin-reflect's TypeAliasConstructorDescriptorImpl under its renamed name sq.m0_2: a type alias's constructor made from the expanded class's constructor.
package sq;

import java.util.List;

public final class m0_2 extends t_2 {
    /** Companion */
    public static final c0_2 E0 = new c0_2();

    public final hs.l_2 storageManager;
    public final f_2 typeAliasDescriptor;
    public final i_2 underlyingConstructorDescriptor;
    public final m0_2 original;
    public final qq.h_2 annotations;
    public final int kind;
    public final pq.j0_2 source;

    public u_2 extensionReceiverParameter;
    public List<u_2> contextReceiverParameters;
    public List typeParameters;
    public List valueParameters;
    public pq.w_2 modality;
    public pq.q_2 visibility;

    public m0_2(hs.l_2 storageManager, f_2 typeAliasDescriptor, i_2 underlyingConstructorDescriptor, m0_2 original,
            qq.h_2 annotations, int kind, pq.j0_2 source) {
        this.storageManager = storageManager;
        this.typeAliasDescriptor = typeAliasDescriptor;
        this.underlyingConstructorDescriptor = underlyingConstructorDescriptor;
        this.original = original;
        this.annotations = annotations;
        this.kind = kind;
        this.source = source;
    }

    /** initialize */
    public m0_2 D0(u_2 extensionReceiver, u_2 dispatchReceiver, List<u_2> contextReceivers, List typeParameters,
            List valueParameters, is.x_2 returnType, pq.w_2 modality, pq.q_2 visibility) {
        // This stub keeps the given lists as they are and checks nothing, unlike the library's
        // initialize, which copies them and checks each parameter's index against its position.
        this.extensionReceiverParameter = extensionReceiver;
        this.k = dispatchReceiver;
        this.contextReceiverParameters = contextReceivers;
        this.typeParameters = typeParameters;
        this.valueParameters = valueParameters;
        this.h = returnType;
        this.modality = modality;
        this.visibility = visibility;
        return this;
    }
}
