// Stand-in for chatkit's image loader, under the short name its callers use.
package r6;

import android.widget.ImageView;

public interface c_2 {
    void d(ImageView imageView, String url);
}
