// Stand-in for androidx.lifecycle's HasDefaultViewModelProviderFactory (no AAR is served here): an owner's default
// creation extras for its view models.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface HasDefaultViewModelProviderFactory {
    CreationExtras getDefaultViewModelCreationExtras();
}
