/*
 * Handles two clicks on the instructor search screen: kind 0 closes the activity, and any other
 * kind clears the search text, shows the placeholder and hides the result list, returning the
 * screen to its empty state.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;


import app.binding.ActivityBinding;
import com.tornevo.core.activity.InstructorSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InstructorSearchClickListener implements View.OnClickListener {
    public final int kind;
    public final InstructorSearchActivity activity;

    public InstructorSearchClickListener(InstructorSearchActivity instructorSearchActivity, int kind) {
        this.kind = kind;
        this.activity = instructorSearchActivity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Activity activity = this.activity;
                int marker = InstructorSearchActivity.stableMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                InstructorSearchActivity activity = this.activity;
                int marker = InstructorSearchActivity.stableMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // binding is read again and checked before each of the three view changes; if it
                // was never assigned, the first check throws UninitializedPropertyAccessException
                // before any view changes, so throw null is never reached.
                ActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) binding.searchInput).setText("");
                ActivityBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Placeholder and result list are switched together so only one of them shows.
                binding1.placeholderLayout.setVisibility(View.VISIBLE);
                ActivityBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.resultList.setVisibility(View.GONE);
                return;
            }
        }
    }
}
