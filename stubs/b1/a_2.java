// androidx.datastore's file-corruption handler under the obfuscated name the decompiled caller uses.
package b1;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;

public final class a_2 {
    public final ReplaceFileCorruptionHandler<Preferences> a;

    public a_2(ReplaceFileCorruptionHandler<Preferences> handler) {
        a = handler;
    }
}
