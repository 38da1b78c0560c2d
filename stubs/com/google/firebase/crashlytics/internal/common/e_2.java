// Stand-in for a Crashlytics task continuation, under the short name its caller uses: passes a task's outcome to a TaskCompletionSource.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class e_2 implements Continuation<Object, Object> {
    private final TaskCompletionSource<Object> source;

    @SuppressWarnings("unchecked")
    public e_2(TaskCompletionSource<?> source, int kind) {
        this.source = (TaskCompletionSource<Object>) source;
    }

    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            source.setException(task.getException());
        }
        return null;
    }
}
