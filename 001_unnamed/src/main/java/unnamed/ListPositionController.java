/*
 * Interface for reading, setting and scrolling to a list position.
 */
package unnamed;

public interface ListPositionController {
    int getCurrentPosition();

    void setCurrentPosition(int position);

    void scrollToPosition(int position);
}
