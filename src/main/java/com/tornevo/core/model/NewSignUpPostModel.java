/*
 * Carries sign-up form values for Gson to write as JSON, each field under its own lower-case key.
 * All eleven values are strings that the constructor sets once and that are only read afterwards.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NewSignUpPostModel implements Serializable {
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("extra")
    private String extra;
    @SerializedName("state")
    private String state;
    @SerializedName("district")
    private String district;
    @SerializedName("gender")
    private String gender;
    /**
     * Height, weight and dob are strings, so no unit or format is enforced here.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("weight")
    private String weight;
    @SerializedName("dob")
    private String dob;

    /**
     * Takes eleven String arguments in a fixed order, so swapping two of them compiles silently;
     * match each call to this order. Null arguments are kept, and Gson's default settings then
     * leave those keys out of the output.
     */
    public NewSignUpPostModel(String email, String password, String phone, String name,
            String extra, String state, String district, String gender, String height,
            String weight, String dob) {
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.name = name;
        this.extra = extra;
        this.state = state;
        this.district = district;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.dob = dob;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getDob() {
        return dob;
    }
}
