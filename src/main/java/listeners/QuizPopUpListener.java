/*
 * Gets pop-up lists to show or dismiss, and a flag for whether the rank is still loading.
 */
package listeners;

import com.tornevo.core.model.PopUpModel;

import java.util.ArrayList;

/**
 * The quiz result screen as its rank and pop-up loads reach it.
 */
public interface QuizPopUpListener {
    void showPopUp(ArrayList<PopUpModel> popUpList);

    void dismissPopUp();

    void setRankLoading(boolean loading);
}
