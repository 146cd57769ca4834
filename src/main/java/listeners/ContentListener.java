/*
 * Everything the home screen receives from ContentViewModel: slides through loadSlider, the
 * counselling and feed lists, and DataListener's message, refresh and empty signals.
 */
package listeners;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;

import java.util.List;

/**
 * Takes the server's content from viewmodel.ContentViewModel.
 */
public interface ContentListener extends SliderListener, DataListener {
    void onCategoriesLoaded(List<CourseCategoryItem> items);

    void onCounsellingLoaded(List<CounsellingDataModel> items);

    void onFeedLoaded(List<FeedDataModel> items);

    void onFeedItemLoaded(FeedDataModel item);
}
