// Stand-in for androidx.lifecycle's HasDefaultViewModelProviderFactory under the renamed name lifecycle.FactoryHolder
// (app/explore/DefaultViewModelFactoryLambda): an owner's default factory of its view models.
package lifecycle;

public interface FactoryHolder {
    ViewModelFactory getDefaultViewModelProviderFactory();
}
