// Stand-in for Compose's ViewConfiguration under the renamed name view.ViewSettings: touch slop and timeouts of the host view.
package view;

public interface ViewSettings {
}
