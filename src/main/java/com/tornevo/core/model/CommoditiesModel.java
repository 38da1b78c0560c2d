/*
 * Inherits all of CurrencyModel's members unchanged and adds none.
 */
package com.tornevo.core.model;

import java.io.Serializable;

public class CommoditiesModel extends CurrencyModel implements Serializable {
}
