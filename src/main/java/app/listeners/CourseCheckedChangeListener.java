/*
 * Reacts to checkbox toggles in two places, chosen by kind. Kind 0 gates the start button of the
 * OMR test instructions screen. Any other kind sends the toggle to the up-sell adapter's listener.
 * The holder and item fields are typed as Object and cast in each branch. Kind 0 expects a
 * TestOmrInstructionsBinding and its TestOmrInstructionsActivity. Other kinds expect an
 * UpSellAdapter and the CourseUpSellModel of the row.
 */
package app.listeners;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CompoundButton;

import app.adapter.UpSellAdapter;
import app.binding.TestOmrInstructionsBinding;
import app.res.ResourceHelper;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.TestOmrInstructionsActivity;
import com.tornevo.core.model.CourseUpSellModel;
import com.rv.manushi.study.R;

public final class CourseCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object holder;
    public final Object item;
    public final int kind;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        Object item = this.item;
        Object holder = this.holder;
        switch (kind) {
            case 0:
                TestOmrInstructionsBinding testOmrInstructionsBinding = (TestOmrInstructionsBinding) holder;
                TestOmrInstructionsActivity testOmrInstructionsActivity = (TestOmrInstructionsActivity) item;
                int initMarker = TestOmrInstructionsActivity.STATIC_FLAG;
                // Both checks throw if a captured object is null. The quoted strings appear only
                // in the exception message.
                Intrinsics.checkNotNullParameter(testOmrInstructionsBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(testOmrInstructionsActivity, "this$0");
                ((Button) testOmrInstructionsBinding.startButton).setEnabled(isChecked);
                // The checked state drives both the enabled flag and the background. Checked gives
                // the primary button drawable and unchecked gives the disabled one. Each drawable
                // is resolved against the activity's current theme.
                if (isChecked) {
                    Resources resources = testOmrInstructionsActivity.getResources();
                    Resources.Theme theme = testOmrInstructionsActivity.getTheme();
                    ThreadLocal<TypedValue> typedValue = ResourceHelper.TEMP_TYPED_VALUE;
                    ((Button) testOmrInstructionsBinding.startButton).setBackground(ResourceHelper.DrawableLoader.getDrawable(resources, R.drawable.primary_button_background, theme));
                    return;
                } else {
                    Resources resources = testOmrInstructionsActivity.getResources();
                    Resources.Theme theme = testOmrInstructionsActivity.getTheme();
                    ThreadLocal<TypedValue> typedValue = ResourceHelper.TEMP_TYPED_VALUE;
                    ((Button) testOmrInstructionsBinding.startButton).setBackground(ResourceHelper.DrawableLoader.getDrawable(resources, R.drawable.disabled_button_background, theme));
                    return;
                }
            default:
                UpSellAdapter upSellAdapter = (UpSellAdapter) holder;
                CourseUpSellModel courseUpSellModel = (CourseUpSellModel) item;
                Intrinsics.checkNotNullParameter(upSellAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseUpSellModel, "$item");
                // Passes the row's model, the new checked state and the adapter's selectedItems
                // collection to the adapter's listener.
                upSellAdapter.listener.onUpSellChecked(courseUpSellModel, isChecked, upSellAdapter.selectedItems);
                return;
        }
    }

    /**
     * The holder and item must have the types that the kind's branch casts them to, or
     * onCheckedChanged throws on the first cast.
     */
    public CourseCheckedChangeListener(Object holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }
}
