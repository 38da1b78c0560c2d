package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.StoreProductAdapter;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.ProductDataItem;
import java.util.ArrayList;
import java.util.List;

/** Study material or books ("isBook") from the store, with search. */
public class StudyMaterialActivity extends AppCompatActivity {
    public static int CLASS_INIT;
    public final List<ProductDataItem> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.folders_tab)).setText(getIntent().getBooleanExtra("isBook", false) ? R.string.books : R.string.study_material);
        RecyclerView list = findViewById(R.id.folders_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new StoreProductAdapter(products, this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.search_input).setOnClickListener(new ViewClickHandler(this, 7));
    }
}
