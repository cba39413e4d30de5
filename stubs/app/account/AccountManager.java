// Stand-in for androidx.core's Pools.Pool release side under the renamed name app.account.AccountManager (an
// interface of app/epub/Wrapper): recycle hands an object back to the pool.
package app.account;

public interface AccountManager {
    void recycle(Object instance);
}
