// Stand-in for Media3's audio event dispatch runnable under its renamed name u6.g_2: hands the config to the dispatcher's listener (kind 2: track initialized).
package u6;

public class g_2 implements Runnable {
    final fj.s0_2 dispatcher;
    final h_2 config;
    final int kind;

    public g_2(fj.s0_2 dispatcher, h_2 config, int kind) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object listener = dispatcher.c;
        if (listener instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<Object>) listener).accept(config);
        }
    }
}
