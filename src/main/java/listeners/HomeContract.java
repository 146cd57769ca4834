/*
 * A single call, openMainMenu, through which others open the home screen's main menu.
 */
package listeners;

/**
 * The home screen as its host and menu see it.
 */
public interface HomeContract {
    void openMainMenu();
}
