// Stand-in for appcompat's ListMenuPresenter under the renamed name menus.MenuPresenter: no members are called.
package menus;

public class MenuPresenter {
}
