// Stand-in for Firebase Remote Config: registers RemoteConfigComponent with FirebaseApp.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Registers one component that needs only a Context, unlike the Firebase registrar, which
        // also requires FirebaseApp and installations.
        return Collections.singletonList(Component.builder(RemoteConfigComponent.class)
                .add(Dependency.required(Context.class))
                .factory(c -> new RemoteConfigComponent(c.get(Context.class)))
                .build());
    }
}
