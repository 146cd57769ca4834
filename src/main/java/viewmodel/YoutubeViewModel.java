/*
 * Empty ViewModel that holds no state and defines no behaviour.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

public class YoutubeViewModel extends ViewModel {
}
