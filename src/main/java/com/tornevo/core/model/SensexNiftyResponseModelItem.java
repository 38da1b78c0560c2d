/*
 * One element of that array, with all its fields coming from CurrencyModel.
 */
package com.tornevo.core.model;

import java.io.Serializable;

public class SensexNiftyResponseModelItem extends CurrencyModel implements Serializable {
}
