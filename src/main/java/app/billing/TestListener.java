package app.billing;

import com.tornevo.core.model.TestUiTypes;

/** The running test's section and question navigation; uiType picks the navigation layouts. */
public abstract class TestListener {
    public TestUiTypes uiType = TestUiTypes.DEFAULT;
}
