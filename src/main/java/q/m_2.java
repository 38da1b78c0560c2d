package q;

import android.view.View;
import android.widget.LinearLayout;

/** Binding of the theme-four home tile (theme_four_layout), under the short name its callers use: b() root, d image, e card, f title. */
public final class m_2 {
    public final LinearLayout a;
    public final LinearLayout c;
    public final View d;
    public final View e;
    public final View f;

    public m_2(LinearLayout root, LinearLayout homeLayout, View image, View card, View title, int kind) {
        this.a = root;
        this.c = homeLayout;
        this.d = image;
        this.e = card;
        this.f = title;
    }

    public LinearLayout b() {
        return a;
    }
}
