// Stand-in for lifecycle-runtime-ktx's LifecycleCoroutineScope under its renamed name z5.q_2: the scope of a lifecycle owner (z5.v0_2).
package z5;

public interface q_2 extends kotlinx.coroutines.CoroutineScope {
}
