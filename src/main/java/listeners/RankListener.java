/*
 * Receives a single loaded RankModel to display.
 */
package listeners;

import com.tornevo.core.model.RankModel;

public interface RankListener {
    void showRank(RankModel rankModel);
}
