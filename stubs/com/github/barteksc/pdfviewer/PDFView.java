// Stand-in for the AndroidPdfViewer library: renders every page with android.graphics.pdf.PdfRenderer in a scrolling column.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;

import source.UriDocumentSource;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(new UriDocumentSource(Uri.fromFile(file), 0));
    }

    public class Configurator {
        private final UriDocumentSource documentSource;
        public p9.a_2 b;
        public r6.b_2 c;
        public boolean e;

        public Configurator(UriDocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        public void a() {
            pages.removeAllViews();
            try (ParcelFileDescriptor fd = documentSource.open(getContext()); PdfRenderer renderer = new PdfRenderer(fd)) {
                int width = getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView view = new ImageView(getContext());
                        view.setAdjustViewBounds(true);
                        view.setImageBitmap(bitmap);
                        pages.addView(view);
                    }
                }
            } catch (Exception ex) {
                if (c != null) {
                    c.onError(ex);
                }
                return;
            }
            if (b != null) {
                b.c();
            }
        }
    }
}
