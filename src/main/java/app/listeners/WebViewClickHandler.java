/*
 * Click listener that selects an option on WebViewPlayerActivityLiveNew at the position fixed at
 * construction. Both kinds run the same code, so kind does not change the outcome. For example, a
 * listener built with position 2 always calls selectOption(2) on its activity.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;

public final class WebViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final WebViewPlayerActivityLiveNew activity;
    /**
     * The position is captured when the listener is created. If the options are later reordered,
     * the listener still passes the old index.
     */
    public final int position;

    public WebViewClickHandler(WebViewPlayerActivityLiveNew activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                WebViewPlayerActivityLiveNew activity =
                        this.activity;
                int position =
                        this.position;
                int init =
                        WebViewPlayerActivityLiveNew.CLASS_INIT;
                activity.selectOption(position);
                break;
            }

            default: {
                WebViewPlayerActivityLiveNew activity =
                        this.activity;
                int position =
                        this.position;
                int init =
                        WebViewPlayerActivityLiveNew.CLASS_INIT;
                activity.selectOption(position);
                break;
            }
        }
    }
}
