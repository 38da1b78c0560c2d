/*
 * Lets Gson read a top-level JSON array straight into a typed list.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

public class SensexNiftyResponseModel extends ArrayList<SensexNiftyResponseModelItem> {
}
