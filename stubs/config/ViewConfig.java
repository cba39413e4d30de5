// Stand-in for Compose UI's ViewConfiguration under the renamed name config.ViewConfig (the owner's touch and timing
// constants); NodeInvalidator only keeps a reference to it.
package config;

public final class ViewConfig {
}
