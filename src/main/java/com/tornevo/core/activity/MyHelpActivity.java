/*
 * Lists the user's help requests and binds the header, add button, empty text, list and form
 * container into one holder. The add button goes to SearchClickListener type 15, which opens the
 * help form in the fragment container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;

/** The user's help requests; Add opens the help form (HelpFragment). */
public class MyHelpActivity extends HostActivity {
    /**
     * Gives listeners created with this activity access to the list views and the form container.
     */
    public Binding binding;

    /** The list views and the form's container. */
    public static final class Binding {
        public final View headerLayout;
        public final View addButton;
        public final View emptyText;
        public final View helpList;
        public final View fragmentContainer;

        Binding(View headerLayout, View addButton, View emptyText, View helpList, View fragmentContainer) {
            this.headerLayout = headerLayout;
            this.addButton = addButton;
            this.emptyText = emptyText;
            this.helpList = helpList;
            this.fragmentContainer = fragmentContainer;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_help);
        binding = new Binding(findViewById(R.id.help_header), findViewById(R.id.help_add), findViewById(R.id.help_empty),
                findViewById(R.id.help_list), findViewById(R.id.fragmentContainer));
        // Only the add button gets a listener here; the other views are left for code that
        // receives this activity.
        binding.addButton.setOnClickListener(new SearchClickListener(this, 15));
    }
}
