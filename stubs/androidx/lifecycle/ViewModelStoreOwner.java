// Stand-in for androidx.lifecycle's ViewModelStoreOwner (no AAR is served here): an owner of a view-model store.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
