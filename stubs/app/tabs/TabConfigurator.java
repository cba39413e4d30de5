// Stand-in for material's TabLayoutMediator.TabConfigurationStrategy under its renamed name: sets up the tab of a page.
package app.tabs;

public interface TabConfigurator {
    void configureTab(com.google.android.material.tabs.b_2 tab, int position);
}
