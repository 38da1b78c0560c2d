// androidx.datastore's preferencesDataStore delegate under the obfuscated name the decompiled caller uses.
package c1;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import gc.c0_2;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class c_2 implements yb.a_2 {
    private final ReadOnlyProperty<Context, DataStore<Preferences>> delegate;

    public c_2(String name, b1.a_2 corruptionHandler, a_2 produceMigrations, c0_2 scope) {
        delegate = PreferenceDataStoreDelegateKt.preferencesDataStore(name, corruptionHandler == null ? null : corruptionHandler.a, produceMigrations, scope);
    }

    @Override
    public DataStore<Preferences> getValue(Context thisRef, KProperty<?> property) {
        return delegate.getValue(thisRef, property);
    }
}
