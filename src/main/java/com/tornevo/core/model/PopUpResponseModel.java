/*
 * Wraps the pop-up list under the answer's data key, as returned by ApiService.getPopUps.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class PopUpResponseModel implements Serializable {
    @SerializedName("data")
    private ArrayList<PopUpModel> popUpModelArrayList;

    /**
     * Null when the answer has no data key.
     */
    public ArrayList<PopUpModel> getPopUpModelArrayList() {
        return popUpModelArrayList;
    }
}
