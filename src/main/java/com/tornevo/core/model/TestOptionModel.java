/*
 * One answer option of a test question, with its number, text, image, display text and font. It
 * also has a selected flag, which the app changes through the class's only setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TestOptionModel implements Serializable {
    @SerializedName("option_number")
    private int optionNumber;
    @SerializedName("option")
    private String option;
    /**
     * Because the class has a no-argument constructor, Gson keeps this empty default when the key
     * is absent. An explicit JSON null still replaces it.
     */
    @SerializedName("option_image")
    private String optionImage = "";
    @SerializedName("textviewoption")
    private String textviewoption;
    @SerializedName("fontfamily")
    private String fontfamily;
    @SerializedName("selected")
    private boolean selected;

    public int getOptionNumber() {
        return optionNumber;
    }

    public String getOption() {
        return option;
    }

    public String getOptionImage() {
        return optionImage;
    }

    public String getTextviewoption() {
        return textviewoption;
    }

    public String getFontfamily() {
        return fontfamily;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
