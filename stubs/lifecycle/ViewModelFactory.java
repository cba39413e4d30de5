// Stand-in for androidx.lifecycle's ViewModelProvider.Factory under the renamed name lifecycle.ViewModelFactory
// (app/explore/DefaultViewModelFactoryLambda): the same interface (the stand-in in androidx.lifecycle).
package lifecycle;

public interface ViewModelFactory extends androidx.lifecycle.ViewModelProvider.Factory {
}
