// Stand-in for the AndroidPdfViewer library: renders every page with pdfbox-android's PDFRenderer in a scrolling column.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.InputStream;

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
        public com.github.barteksc.pdfviewer.listener.OnErrorListener c;
        public boolean e;

        public Configurator(UriDocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        /**
         * Every page is rendered to a bitmap at screen width, all at once, on the calling thread;
         * AndroidPdfViewer renders pages in the background as they come into view.
         */
        public void a() {
            pages.removeAllViews();
            PDFBoxResourceLoader.init(getContext());
            try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(documentSource.open(getContext()));
                 PDDocument document = PDDocument.load(in)) {
                PDFRenderer renderer = new PDFRenderer(document);
                int width = getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < document.getNumberOfPages(); i++) {
                    PDPage page = document.getPage(i);
                    float pageWidth = page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
                    Bitmap bitmap = renderer.renderImage(i, width / pageWidth);
                    ImageView view = new ImageView(getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view);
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
