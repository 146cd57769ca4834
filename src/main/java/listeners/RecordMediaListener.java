/*
 * The answer arrives through the given MediaCallback, since the method returns nothing.
 */
package listeners;

/** Loads the selected recording's media of one type for a row. */
public interface RecordMediaListener {
    void loadMedia(String type, MediaCallback callback);
}
