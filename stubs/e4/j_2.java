// Stand-in for androidx.concurrent's cancellation future (a ResolvableFuture) under its renamed name e4.j_2.
package e4;

public class j_2 extends futures.SettableFuture {
}
