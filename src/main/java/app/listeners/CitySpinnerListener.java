/*
 * Reacts to a city being picked in the sign-up city dropdown by rebuilding the college dropdown of
 * the same activity from the matching city of the State given at construction. It writes the city
 * text, the college list, the adapter and a new selection listener straight into fields of the
 * activity. The activity's binding must therefore be set before any selection arrives.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty;
import com.tornevo.core.model.signup.City;
import com.tornevo.core.model.signup.State;
import com.rv.manushi.study.R;

import app.binding.OtpSignUpBinding;
import app.utils.AppUtils;

public final class CitySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NewOTPSignUpDropdownAcitivty activity;
    public final State state;

    public CitySpinnerListener(NewOTPSignUpDropdownAcitivty activity, State state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinner position 0 is a placeholder row, so positions are shifted down by one to index
        // the state's cities: position 3 reads city index 2, and position 0 gives -1 and is
        // ignored.
        int position2 = position - 1;
        if (position2 >= 0) {
            AppUtils.hideKeyboard(activity);
            NewOTPSignUpDropdownAcitivty activity = this.activity;
            OtpSignUpBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activity.district = binding.citySpinner.getSelectedItem().toString();
            NewOTPSignUpDropdownAcitivty activity2 = activity;
            City newData = state.getCities().get(position2);
            // The list is cleared and reseeded with a "College Name" header first, so college
            // positions carry the same one-row offset; without the clear, colleges of an earlier
            // city would remain.
            activity2.collegeList.clear();
            activity2.collegeList.add("College Name");
            for (int i = 0; i < newData.getCollege().size(); i++) {
                activity2.collegeList.add(newData.getCollege().get(i).getCollege1());
            }
            // A new adapter is built on each city pick and set on the college spinner, replacing
            // whatever adapter and listener it had before.
            CollegeSpinnerAdapter collegeAdapter = new CollegeSpinnerAdapter(activity2, activity2.collegeList);
            activity2.collegeAdapter = collegeAdapter;
            collegeAdapter.setDropDownViewResource(R.layout.spinner_item);
            OtpSignUpBinding binding2 = activity2.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.collegeSpinner.setAdapter(activity2.collegeAdapter);
            OtpSignUpBinding binding3 = activity2.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.collegeSpinner.setOnItemSelectedListener(new OtpSignUpItemSelectedListener(activity2));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
