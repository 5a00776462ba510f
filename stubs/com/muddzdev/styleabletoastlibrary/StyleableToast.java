// Stand-in for the StyleableToast library, which no registry here serves: only the members that
// SetupActivity calls. It shows a plain android.widget.Toast made in a context themed with the style.
package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

public class StyleableToast {

    private final Context context;
    private final String text;
    private final int style;
    private final int length;

    private StyleableToast(Context context, String text, int style, int length) {
        this.context = context;
        this.text = text;
        this.style = style;
        this.length = length;
    }

    /** @param style a style resource; @param length Toast.LENGTH_SHORT or Toast.LENGTH_LONG */
    public static StyleableToast makeText(Context context, String text, int style, int length) {
        return new StyleableToast(context, text, style, length);
    }

    public void show() {
        Toast.makeText(new ContextThemeWrapper(context, style), text, length).show();
    }
}
