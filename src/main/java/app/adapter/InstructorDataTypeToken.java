/*
 * Subclasses Gson's TypeToken to carry the InstructorDataItem type for JSON conversion.
 */
package app.adapter;

import com.tornevo.core.model.InstructorDataItem;
import com.google.gson.reflect.TypeToken;

class InstructorDataTypeToken
        extends TypeToken<InstructorDataItem> {
    public InstructorDataTypeToken() {
    }
}
