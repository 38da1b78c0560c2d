// Stand-in for AndroidPdfViewer's error listener, under the obfuscated name its callers use.
package r6;

public interface b_2 {
    void onError(Throwable t);
}
