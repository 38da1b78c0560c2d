// Kotlin's ReadOnlyProperty of a preferences DataStore under the obfuscated name the decompiled caller uses.
package yb;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.properties.ReadOnlyProperty;

public interface a_2 extends ReadOnlyProperty<Context, DataStore<Preferences>> {
}
