/*
 * Inherits every JSON field and getter of CurrencyModel and adds none.
 */
package com.tornevo.core.model;

import java.io.Serializable;

public class FeaturedStocksModel extends CurrencyModel implements Serializable {
}
