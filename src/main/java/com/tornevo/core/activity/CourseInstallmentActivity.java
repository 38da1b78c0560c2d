/*
 * Reads a course saved as JSON under COURSE_INSTALLMENT_MODEL and lists its instalments as radio
 * buttons. The chosen one goes through confirmation, an optional book sheet, optional upsells and
 * then the payment call. The selection field picks the instalment. checkoutData, set in
 * proceedWithSelection, supplies the amount and instalment number to purchaseCourse, so that
 * method depends on proceedWithSelection having run first.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.binding.BottomSheetCourseBinding;
import app.listeners.BookSelectionClickListener2;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.InstallationNumberComparator;
import app.utils.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Pays a course in instalments: pick one, confirm, choose the book, take upsells, then order. */
public class CourseInstallmentActivity extends CourseSaleActivity {
    public CourseModel courseModel;
    public SharedPreferences sharedpreferences;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new ArrayMap<>();
    /**
     * Index into the sorted installments list; starts at 0 to match the row checked by default.
     */
    public int selection;
    public CourseInstallationModel checkoutData;
    public CourseViewModel courseViewModel;
    /**
     * A sorted copy of the course's instalments, so the rows and selection indexes share one
     * order.
     */
    private List<CourseInstallationModel> installments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_installment);
        sharedpreferences = preferences;
        courseViewModel = courseViewModel();
        // The value in this activity's preferences wins and ApiClient's preferences give only the
        // default; when both lack it the string is null, Gson returns null and the screen closes.
        courseModel = new Gson().fromJson(preferences.getString("COURSE_INSTALLMENT_MODEL",
                ApiClient.prefs(this).getString("COURSE_INSTALLMENT_MODEL", null)), CourseModel.class);
        if (courseModel == null || courseModel.getInstallments() == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.installment_title)).setText(courseModel.getCourseName());
        // Sorting a copy leaves the course model's own list in its original order.
        installments = new ArrayList<>(courseModel.getInstallments());
        installments.sort(new InstallationNumberComparator<>());
        RadioGroup group = findViewById(R.id.installment_list);
        for (int i = 0; i < installments.size(); i++) {
            RadioButton row = new RadioButton(this);
            // Generated ids let the RadioGroup keep only one row checked.
            row.setId(View.generateViewId());
            row.setText(getString(R.string.am_installment_row, installments.get(i).getInsNo(), installments.get(i).getAmount()));
            // A per-iteration copy of i, since the lambda needs an effectively final value.
            int index = i;
            row.setChecked(i == 0);
            // selection changes only on a click; the pre-checked first row relies on the field's
            // default of 0.
            row.setOnClickListener(v -> selection = index);
            group.addView(row);
        }
        findViewById(R.id.installment_pay).setOnClickListener(v -> {
            BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.SheetDialog);
            Button confirm = new Button(this);
            confirm.setText(getString(R.string.am_installment_confirm, installments.get(selection).getAmount()));
            // The confirm listener gets the sheet and this activity, with mode 2.
            confirm.setOnClickListener(new ClickDispatcher(sheet, this, 2));
            sheet.setContentView(confirm);
            sheet.show();
        });
    }

    public void proceedWithSelection(int selected) {
        // Set before branching because purchaseCourse later reads the chosen instalment from this
        // field.
        checkoutData = installments.get(selected);
        if (!AppUtils.hasBookModel(courseModel)) {
            continueCheckout(checkoutData);
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        BottomSheetCourseBinding sheet = courseSheet(dialog, courseModel.getBookModel().getTitle(), courseModel.getBookModel().getPrice());
        AppUtils.loadImage(this, sheet.image, courseModel.getBookModel().getImage());
        sheet.primaryButton.setOnClickListener(new BookSelectionClickListener2(this, dialog));
        // The same listener class is built with its two arguments swapped for the secondary
        // button.
        sheet.secondaryButton.setOnClickListener(new BookSelectionClickListener2(dialog, this));
        dialog.show();
    }

    public void continueCheckout(CourseInstallationModel installment) {
        if (AppUtils.isEmpty(courseModel.getUpSellModelList())) {
            purchaseCourse(courseModel);
            return;
        }
        // Upsells are priced from the instalment amount, not the full course price.
        upSellDialog = showUpSells(courseModel, installment.getAmount(), upSellItems, new ClickHandler(courseModel, this, 1));
    }

    /** Orders the chosen instalment of the course. */
    public void purchaseCourse(CourseModel course) {
        // The course id must parse as an int; amount and instalment number come from checkoutData,
        // so an instalment must have been chosen first.
        courseViewModel.callPaymentApi(this, Integer.parseInt(course.getId()), PurchaseType.Course.getKey(),
                course.getCourseName(), checkoutData.getAmount(), this, 0, 0, checkoutData.getInsNo());
    }
}
