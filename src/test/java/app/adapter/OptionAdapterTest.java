/*
 * Robolectric test that gives OptionAdapter three options parsed from JSON and one correct option
 * number, then creates and binds a holder per option. It checks each option's label, its
 * background colour for picked-wrong, correct and unattempted, and which child view renders each
 * option's body. A final rebind shows that a recycled holder hides the text view that its earlier
 * option used.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import app.billing.AppConfig;
import app.binding.OptionTextBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.TestOptionModel;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A question's options in the solution view (OptionAdapter): label, which view renders each, and the right/wrong/unattempted marks. */
@RunWith(RobolectricTestRunner.class)
public class OptionAdapterTest {
    /**
     * Reads the solid fill of the option's background, which must be a GradientDrawable for the
     * cast to work.
     */
    private static int colour(OptionAdapter.OptionViewHolder holder) {
        return ((GradientDrawable) holder.binding.optionLayout.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void theCorrectOptionIsGreenAPickedWrongOneRedAndEachBodyGoesToItsView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionAdapter adapter = new OptionAdapter(activity);
        // Option 1 is selected and has a plain-text body with image "0"; option 2 has math markup
        // and option 3 has HTML markup.
        adapter.options = new Gson().fromJson("[{\"option_number\":1,\"option\":\"<p>4</p>\",\"textviewoption\":\"4\",\"option_image\":\"0\",\"selected\":true},"
                + "{\"option_number\":2,\"option\":\"<math>x</math>\",\"option_image\":\"\"},"
                + "{\"option_number\":3,\"option\":\"<b>8</b>\",\"option_image\":\"\"}]", new TypeToken<java.util.List<TestOptionModel>>() { }.getType());
        // Option 2 is the only correct one, so option 1's selection is wrong and option 3 stays
        // unattempted.
        adapter.correctOptions = Arrays.asList(2);
        OptionAdapter.OptionViewHolder[] rows = new OptionAdapter.OptionViewHolder[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = adapter.createViewHolder(new FrameLayout(activity), 0);
            adapter.bindViewHolder(rows[i], i);
        }
        // The third option is labelled "c." when AppConfig uses alphabetic labels, or "3."
        // otherwise.
        assertEquals(AppConfig.isAlphabeticLabels() ? "c." : "3.", rows[2].binding.optionNumber.getText().toString());
        // Picked and wrong shows red 0xFFC62828; correct shows green 0xFF2E7D32 and unattempted
        // shows grey 0xFFE0E0E0.
        assertEquals(0xFFC62828, colour(rows[0]));
        assertEquals(0xFF2E7D32, colour(rows[1]));
        assertEquals(0xFFE0E0E0, colour(rows[2]));

        // A textviewoption value routes the body to the plain text view, and an option_image of
        // "0" hides the image.
        assertEquals(View.VISIBLE, ((OptionTextBinding) rows[0].binding.textOption).textOptionView.getVisibility());
        assertEquals("4", ((OptionTextBinding) rows[0].binding.textOption).textOptionView.getText().toString());
        assertEquals(View.GONE, rows[0].binding.optionImage.getVisibility());
        // A body in math markup goes to the math view and leaves the web view hidden, while HTML
        // goes to the web view.
        assertEquals(View.VISIBLE, rows[1].binding.mathView.getVisibility());
        assertEquals(View.GONE, rows[1].binding.webView.getVisibility());
        assertEquals(View.VISIBLE, rows[2].binding.webView.getVisibility());
        assertEquals(View.GONE, rows[2].binding.mathView.getVisibility());
        // The text option's row, recycled for the math option, hides its text.
        adapter.bindViewHolder(rows[0], 1);
        assertEquals(View.GONE, ((OptionTextBinding) rows[0].binding.textOption).textOptionView.getVisibility());
    }
}
