// Stand-in for androidx.lifecycle's ViewModelStoreOwner under the renamed name lifecycle.ViewModelStoreHolder
// (app/explore/DefaultViewModelFactoryLambda): the same interface (the stand-in in androidx.lifecycle).
package lifecycle;

public interface ViewModelStoreHolder extends androidx.lifecycle.ViewModelStoreOwner {
}
