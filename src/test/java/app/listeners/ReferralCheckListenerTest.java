/*
 * Checks that ticking the referral box in the cart summary takes the stored credits off the total,
 * and that unticking restores it. The cart contents and credits are placed in preferences before
 * NewCartActivity is built.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import app.utils.AppUtils;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.NewCartActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Referral credits in the cart's summary (ReferralCheckListener on NewCartActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReferralCheckListenerTest {
    @Rule
    public final TestSupport.SignedInServer signedIn = new TestSupport.SignedInServer();

    @Test
    public void creditsComeOffTheTotalAndGoBackWhenUnticked() {
        // One item costs 1180 (1000 without GST), and 50 credits are available.
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("CART_ITEMS", "[{\"item_id\":\"1\",\"item_type\":\"1\",\"item_name\":\"Bank PO\",\"price\":\"1180\",\"price_without_gst\":\"1000\"}]")
                .putString("REFERRAL_CREDITS", "50").commit();
        NewCartActivity cart = Robolectric.buildActivity(NewCartActivity.class).setup().get();
        // The action button is expected to fill the summary binding read below.
        cart.findViewById(R.id.action_button).performClick();
        String total = cart.cartSummaryBinding.totalText.getText().toString();
        // Currency signs and spacing are stripped before comparing, leaving the digits and the
        // decimal point.
        assertEquals("1180", total.replaceAll("[^0-9.]", ""));
        CheckBox referral = cart.cartSummaryBinding.referralCheck;

        referral.setChecked(true);
        // 1180 minus 50 credits gives 1130. The credits used are saved as a decimal string, 50.0.
        assertEquals("1130", cart.cartSummaryBinding.totalText.getText().toString().replaceAll("[^0-9.]", ""));
        assertEquals("50.0", cart.sharedPreferences.getString("CURRENT_REFERRAL_CREDITS", null));
        referral.setChecked(false);
        // Unticking must restore the exact earlier text and remove the saved credits key.
        assertEquals(total, cart.cartSummaryBinding.totalText.getText().toString());
        assertFalse(cart.sharedPreferences.contains("CURRENT_REFERRAL_CREDITS"));
    }
}
