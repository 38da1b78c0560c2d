/*
 * Wraps the featured_stocks JSON array as a list of FeaturedStocksModel; the list is null, not
 * empty, when the key is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class FeatureStocksDataModel implements Serializable {
    @SerializedName("featured_stocks")
    private List<FeaturedStocksModel> featuredStocks;

    public List<FeaturedStocksModel> getFeaturedStocks() {
        return featuredStocks;
    }
}
