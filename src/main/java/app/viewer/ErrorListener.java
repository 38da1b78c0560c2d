package app.viewer;

/** The PDF viewer's error listener under the name its implementers use. */
public interface ErrorListener extends com.github.barteksc.pdfviewer.listener.OnErrorListener {
}
