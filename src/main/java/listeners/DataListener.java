/*
 * Shared load outcomes: a message to show, a finished refresh, or an empty result.
 */
package listeners;

public interface DataListener {
    void onMessage(String message);

    void onRefresh();

    void onEmpty();
}
