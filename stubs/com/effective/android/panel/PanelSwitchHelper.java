// Stand-in for PanelSwitchHelper (not served by Maven Central): switches between the soft keyboard
// and the panels of an input area; resetState closes both.
package com.effective.android.panel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class PanelSwitchHelper {
    private final View input;
    private final View[] panels;

    public PanelSwitchHelper(View input, View... panels) {
        this.input = input;
        this.panels = panels;
    }

    /** Hides the soft keyboard and every panel. */
    public void resetState() {
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        input.clearFocus();
        for (View panel : panels) panel.setVisibility(View.GONE);
    }
}
