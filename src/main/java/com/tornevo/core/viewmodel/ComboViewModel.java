package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/** The combo offers; the course tabs only obtain it. */
public class ComboViewModel extends ApiViewModel {
    public ComboViewModel(@NonNull Application application) {
        super(application);
    }
}
