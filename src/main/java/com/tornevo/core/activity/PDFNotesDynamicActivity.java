/*
 * Lists PDF notes for the course id passed as "id" by asking RecordedViewModel for its "pdf_notes"
 * youtube classes and showing them through AllRecordYoutubeAdapter. The adapter and the observer
 * share the same notes list, which the observer fills.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.AllRecordYoutubeAdapter;
import com.rv.manushi.study.R;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import java.util.ArrayList;
import java.util.List;

/** The PDF notes of the course that a pop-up names ("id"), listed as a course's PDFs are; a note opens in the PDF viewer. */
public class PDFNotesDynamicActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.title_pdf_notes);
        findViewById(R.id.list_back).setOnClickListener(v -> finish());
        // Handed to the adapter by reference, so adding to this list and notifying is enough to
        // show new rows.
        List<AllRecordYoutubeClassModel> notes = new ArrayList<>();
        AllRecordYoutubeAdapter adapter = new AllRecordYoutubeAdapter(this, notes, false, null);
        RecyclerView list = findViewById(R.id.list_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        RecordedViewModel viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        // Appends without clearing, so each emission is added after the rows already shown.
        viewModel.youtubeClasses.observe(this, found -> {
            notes.addAll(found);
            adapter.notifyDataSetChanged();
        });
        // A missing "id" extra is passed on as null.
        viewModel.getYoutubeClasses("pdf_notes", getIntent().getStringExtra("id"));
    }
}
