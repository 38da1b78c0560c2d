/*
 * Describes one course as Gson reads it from JSON: price strings, flag strings, two single add-on
 * items and four lists of nested models. It has no constructors or setters, so every value comes
 * from the JSON. Each getter returns the stored reference itself, so changing a returned list
 * changes this model. Absent keys leave objects and lists null and the int flag 0, so callers
 * should null-check before use.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CourseModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_thumbnail")
    private String courseThumbnail;
    /**
     * The paid state is a String, as are the mandatory, discount-code and compulsory keys below.
     * Gson stores the JSON text as sent and does no boolean conversion, so any check has to
     * compare text.
     */
    @SerializedName("is_paid")
    private String isPaid;
    /**
     * Every price-like field here is a string, so parse it before comparing or summing. Compared
     * as text, "1000" sorts before "999" because '1' is less than '9'.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("price_kicker")
    private String priceKicker;
    @SerializedName("uhs_price")
    private String uhsPrice;
    @SerializedName("gifdisplay")
    private String gifdisplay;
    /**
     * The only int flag in the class, so a missing key gives 0 instead of null.
     */
    @SerializedName("show_emi_pay")
    private int showEmiPay;
    /**
     * The only snake_case field name here; its getter keeps the same spelling.
     */
    @SerializedName("test_series_id")
    private String test_series_id;
    @SerializedName("course_demo_pdf")
    private String courseDemoPdf;
    @SerializedName("course_demo_pdf_title")
    private String courseDemoPdfTitle;
    @SerializedName("is_aadhar_mandatory")
    private String isAadharMandatory;
    @SerializedName("disable_discount_code")
    private String disableDiscountCode;
    @SerializedName("test_pass_compulsory")
    private String testPassCompulsory;
    @SerializedName("study_material_compulsory")
    private String studyMaterialCompulsory;
    /**
     * A single add-on object that is null when its key is absent. Nothing here links it to the
     * study_material_compulsory string, and the same holds for bookModel and book_compulsory.
     */
    @SerializedName("study_material")
    private CourseUpSellModel studyMaterial;
    @SerializedName("book_compulsory")
    private String bookCompulsory;
    @SerializedName("book_model")
    private CourseUpSellModel bookModel;
    /**
     * This list and the ones below are null, not empty, when their key is missing from the JSON.
     */
    @SerializedName("pricing_plans")
    private List<CoursePricingPlansModel> pricingPlans;
    @SerializedName("up_sell_model_list")
    private List<CourseUpSellModel> upSellModelList;
    @SerializedName("installments")
    private List<CourseInstallationModel> installments;
    @SerializedName("combos")
    private List<ComboModel> combos;
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getUhsPrice() {
        return uhsPrice;
    }

    public String getGifdisplay() {
        return gifdisplay;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getCourseDemoPdfTitle() {
        return courseDemoPdfTitle;
    }

    public String getIsAadharMandatory() {
        return isAadharMandatory;
    }

    public String getDisableDiscountCode() {
        return disableDiscountCode;
    }

    public String getTestPassCompulsory() {
        return testPassCompulsory;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public CourseUpSellModel getStudyMaterial() {
        return studyMaterial;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    public CourseUpSellModel getBookModel() {
        return bookModel;
    }

    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public List<ComboModel> getCombos() {
        return combos;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public List<CourseInstallationModel> getInstallments() {
        return installments;
    }

    public String getType() {
        return type;
    }
}
