package com.tornevo.core.activity;

import android.os.Bundle;

import app.course.ui.AddressFormFragment;
import app.listeners.HostActivity;
import com.rv.manushi.study.R;

/** The book order of a course. */
public class BookOrderDetailActivity extends HostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_order_detail);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.book_order_form, new AddressFormFragment()).commit();
        }
    }
}
