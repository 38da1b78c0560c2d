/*
 * Carries a purchase as one object: the item, its prices, the add-on choices, the installment
 * choice and any applied discount. It is built once through the constructor, which assigns every
 * argument to a field, and is then only read through getters, since there are no setters. Each
 * field has a snake_case key, so Gson can write it to JSON or read it back. List, map and model
 * arguments are stored as given, not copied, so later changes the caller makes to them show up
 * here.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DialogPaymentModel implements Serializable {
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("item_type")
    private PurchaseType itemType;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_image")
    private String itemImage;
    @SerializedName("price")
    private String price;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("price_kicker")
    private String priceKicker;
    /**
     * The study-material and book choices are ints, not booleans, and are read back unchanged;
     * testPass below is handled the same way.
     */
    @SerializedName("study_material_selected")
    private int studyMaterialSelected;
    @SerializedName("book_selected")
    private int bookSelected;
    @SerializedName("test_series_id")
    private String testSeriesId;
    @SerializedName("up_sell_items")
    private Map<String, String> upSellItems;
    /**
     * The single installment and the installments list are separate fields. Nothing here checks
     * that the single one appears in the list or that it agrees with installmentPayment.
     */
    @SerializedName("installment_date")
    private String installmentDate;
    @SerializedName("installment")
    private CourseInstallationModel installment;
    @SerializedName("installment_payment")
    private boolean installmentPayment;
    @SerializedName("installments")
    private List<CourseInstallationModel> installments;
    /**
     * Null when no discount was passed to the constructor.
     */
    @SerializedName("discount")
    private DiscountModel discount;
    @SerializedName("price_plan_id")
    private String pricePlanId;
    /**
     * Held as a string like the other prices; the constructor does no parsing or checking of any
     * price.
     */
    @SerializedName("uhs_price")
    private String uhsPrice;
    @SerializedName("test_pass")
    private int testPass;
    @SerializedName("test_pass_compulsory")
    private String testPassCompulsory;
    @SerializedName("disable_discount_code")
    private String disableDiscountCode;

    /**
     * Takes 22 positional arguments, many of them adjacent Strings, so swapping two of them still
     * compiles. Check each call against the field order here. Reference arguments such as
     * upSellItems, installments and discount are stored without copying.
     */
    public DialogPaymentModel(String itemId, PurchaseType itemType, String itemName,
            String itemImage, String price, String priceWithoutGst, String mrp, String priceKicker,
            int studyMaterialSelected, int bookSelected, String testSeriesId,
            Map<String, String> upSellItems, String installmentDate,
            CourseInstallationModel installment, boolean installmentPayment,
            List<CourseInstallationModel> installments, DiscountModel discount, String pricePlanId,
            String uhsPrice, int testPass, String testPassCompulsory, String disableDiscountCode) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemImage = itemImage;
        this.price = price;
        this.priceWithoutGst = priceWithoutGst;
        this.mrp = mrp;
        this.priceKicker = priceKicker;
        this.studyMaterialSelected = studyMaterialSelected;
        this.bookSelected = bookSelected;
        this.testSeriesId = testSeriesId;
        this.upSellItems = upSellItems;
        this.installmentDate = installmentDate;
        this.installment = installment;
        this.installmentPayment = installmentPayment;
        this.installments = installments;
        this.discount = discount;
        this.pricePlanId = pricePlanId;
        this.uhsPrice = uhsPrice;
        this.testPass = testPass;
        this.testPassCompulsory = testPassCompulsory;
        this.disableDiscountCode = disableDiscountCode;
    }

    public String getItemId() {
        return itemId;
    }

    public PurchaseType getItemType() {
        return itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public int getStudyMaterialSelected() {
        return studyMaterialSelected;
    }

    /**
     * Named like a boolean getter but returns the stored int as-is.
     */
    public int isBookSelected() {
        return bookSelected;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    /**
     * Returns the caller's original map, so edits made through it change this model.
     */
    public Map<String, String> getUpSellItems() {
        return upSellItems;
    }

    public String getInstallmentDate() {
        return installmentDate;
    }

    public CourseInstallationModel getInstallment() {
        return installment;
    }

    public boolean getInstallmentPayment() {
        return installmentPayment;
    }

    public List<CourseInstallationModel> getInstallments() {
        return installments;
    }

    public DiscountModel getDiscount() {
        return discount;
    }

    public String getPricePlanId() {
        return pricePlanId;
    }

    public String getUhsPrice() {
        return uhsPrice;
    }

    public int getTestPass() {
        return testPass;
    }

    public String getTestPassCompulsory() {
        return testPassCompulsory;
    }

    public String getDisableDiscountCode() {
        return disableDiscountCode;
    }
}
