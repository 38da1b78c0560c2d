/*
 * Shows quality choices as buttons, one per EncryptedRecordModel, and passes taps to a
 * QualityListener. Items live in an AsyncListDiffer, so item count and binding both read its
 * current list rather than a field of the adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import kotlin.Lazy;
import app.views.QualityItemBinding;

import com.tornevo.core.model.EncryptedRecordModel;
import com.rv.manushi.study.R;

public final class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityViewHolder> {
    public final QualityListener listener;
    public final Lazy diffConfig;
    public final AsyncListDiffer<EncryptedRecordModel> differ;

    public interface QualityListener {
        void onQualitySelected(EncryptedRecordModel quality);
    }

    public QualityAdapter(QualityListener listener) {
        super();
        this.listener = listener;
        // Although wrapped in a Lazy, the config is read on the next line, so it is created during
        // construction.
        this.diffConfig = (Lazy) LazyKt.lazy(DiffConfigFactory.INSTANCE);
        // The differ receives this adapter, so it sends change notifications here when a new list
        // is submitted.
        this.differ = new AsyncListDiffer<>(this, (DiffConfig) this.diffConfig.getValue());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final QualityAdapter.QualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.LayoutHelpers.inflate(parent, R.layout.single_quality_button, parent, false,
                "inflate(...)");
        return new QualityAdapter.QualityViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull QualityAdapter.QualityViewHolder holder, int position) {
        EncryptedRecordModel item = this.differ.getCurrentList().get(position);
        QualityItemBinding binding = holder.binding;
        // Each bind sets a fresh click listener carrying the current item, so a recycled button
        // never reports an older quality.
        binding.button.setText(item.getQuality());
        binding.button.setOnClickListener(new QualityClickListener(this, item, 7));
    }

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        public final QualityItemBinding binding;

        public QualityViewHolder(View view) {
            super(view);
            // The layout root must itself be a Button; otherwise this cast fails.
            Button button = (Button) view;
            binding = new QualityItemBinding(button, button, 8);
        }
    }
}
