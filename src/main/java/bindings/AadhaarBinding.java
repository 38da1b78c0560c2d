/*
 * Inflates the Aadhaar upload layout, looks up its six child views by id and keeps them, with the
 * root, in public fields. Inflation never attaches inside the inflater; when attach is set the
 * view is added to parent afterwards, and bind does the lookups. bind passes the views in a fixed
 * order to the constructor, which maps each slot to its field.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.binding.BindingViews;
import com.github.barteksc.pdfviewer.PDFView;
import com.rv.manushi.study.R;

/** Binds R.layout.aadhaar_layout. */
public final class AadhaarBinding {
    public final LinearLayout root;
    public final ImageView clearIcon;
    public final RelativeLayout pdfContainer;
    public final PDFView pdfView;
    public final EditText searchInput;
    public final LinearLayout uploadContainer;
    public final ImageView uploadPreview;

    /**
     * Slot 0 is the root and slots 1 to 6 follow the order of the lookups in bind, so reordering
     * either side puts a view in the wrong field or fails its cast.
     */
    private AadhaarBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.clearIcon = (ImageView) v[2];
        this.pdfContainer = (RelativeLayout) v[5];
        this.pdfView = (PDFView) v[6];
        this.searchInput = (EditText) v[1];
        this.uploadContainer = (LinearLayout) v[3];
        this.uploadPreview = (ImageView) v[4];
    }

    public static AadhaarBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static AadhaarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.aadhaar_layout, parent, false);
        // attach set with a null parent throws a NullPointerException here, after inflation.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AadhaarBinding bind(View v) {
        return new AadhaarBinding(0, v,
                BindingViews.need(v, R.id.search_input),
                BindingViews.need(v, R.id.clear_icon),
                BindingViews.need(v, R.id.upload_container),
                BindingViews.need(v, R.id.upload_preview),
                BindingViews.need(v, R.id.pdf_container),
                BindingViews.need(v, R.id.pdf_view));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
