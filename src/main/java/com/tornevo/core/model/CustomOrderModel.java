/*
 * An empty serializable type; Gson keeps none of the JSON read into it.
 */
package com.tornevo.core.model;

import java.io.Serializable;

public class CustomOrderModel implements Serializable {
}
