package app.base;

/**
 * The app's screens as the hosts of their lists: a row's listener keeps its screen under this type
 * and casts it to the screen it knows. Every view-binding activity (base.BaseActivity) is one.
 */
public interface HostContext {
}
