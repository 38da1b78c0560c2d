// Stand-in for AndroidPdfViewer's load-complete listener, under the short name its callers use.
package p9;

public interface a_2 {
    void c();
}
