/*
 * ContentViewModel calls loadSlider after writing the slides to the cache it reads.
 */
package listeners;

public interface SliderListener {
    /** Shows the slides cached under "SLIDER_LIST". */
    void loadSlider();
}
