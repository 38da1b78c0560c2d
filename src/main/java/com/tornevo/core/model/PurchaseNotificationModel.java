/*
 * Describes one purchase of a course, test series or other item: its name and id, thumbnail, price
 * with and without GST, MRP, test series id and PurchaseType. Unlike most models here it is built
 * in code through its constructor, and it has no setters, so each instance stays as built.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PurchaseNotificationModel implements Serializable {
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("course_thumbnail")
    private String courseThumbnail;
    @SerializedName("price")
    private String price;
    @SerializedName("price_without_gst")
    private String priceWithoutGst;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("test_series_id")
    private String testSeriesId;
    /**
     * Gson writes the enum by its constant name, such as TestSeries, not by the numeric key that
     * getKey returns.
     */
    @SerializedName("type")
    private PurchaseType type;

    /**
     * Stores each argument as given with no checks, so null values pass straight through.
     */
    public PurchaseNotificationModel(String courseName, String courseId, String courseThumbnail,
            String price, String priceWithoutGst, String mrp, String testSeriesId,
            PurchaseType type) {
        this.courseName = courseName;
        this.courseId = courseId;
        this.courseThumbnail = courseThumbnail;
        this.price = price;
        this.priceWithoutGst = priceWithoutGst;
        this.mrp = mrp;
        this.testSeriesId = testSeriesId;
        this.type = type;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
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

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public PurchaseType getType() {
        return type;
    }
}
