package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;
import androidx.lifecycle.ViewModelProvider;
import app.billing.PaymentHandler;
import app.binding.PaymentsBinding;
import app.course.ui.AddressFormFragment;
import app.listeners.HostActivity;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DialogPaymentModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import java.math.BigDecimal;
import java.util.Arrays;

/** The book order of a course (its serialized "courseModel") or of the cart ("fromCart"): the delivery address, then the order. */
public class BookOrderDetailActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_order_detail);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.book_order_form, new AddressFormFragment()).commit();
        }
    }

    /** The address is saved: the cart is ordered, or the course's payment sheet opens with its book. */
    public void onAddressSaved() {
        CustomPaymentViewModel payments = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        if (getIntent().getBooleanExtra("fromCart", false)) {
            payments.order.observe(this, order -> Toast.makeText(this, order.get("message").getAsString(), Toast.LENGTH_SHORT).show());
            payments.createOrderForCart(Arrays.asList(new Gson().fromJson(AppUtils.getPreferences(this).getString("CART_ITEMS", "[]"), DialogPaymentModel[].class)), "");
            return;
        }
        CourseModel course = (CourseModel) getIntent().getSerializableExtra("courseModel");
        // The order is charged for the course with its book, so the sheet shows the two together.
        String price = new BigDecimal(course.getPrice()).add(new BigDecimal(course.getBookModel().getPrice())).toPlainString();
        DialogPaymentModel model = new DialogPaymentModel(course.getId(), PurchaseType.FolderCourse, course.getCourseName(), course.getCourseThumbnail(), price,
                course.getPriceWithoutGst(), course.getMrp(), course.getPriceKicker(), 0, 1, course.getTest_series_id(), null, "", null, false, null, null,
                AppUtils.getPreferences(this).getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), course.getUhsPrice(), 0, course.getTestPassCompulsory(), course.getDisableDiscountCode());
        new PaymentHandler(this, null).showPaymentDialog(PaymentsBinding.inflate(getLayoutInflater()), model, payments, this, this, null);
    }
}
