package app.common.text.util;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Text helpers shared by the screens: HTML string resources into views, and string builders.
 */
public final class TextHelpers {

    private TextHelpers() {
    }

    // Sets the view's text to the string resource rendered as HTML with the given flags.
    public static void applyStringResource(Context context, int resId, int flags, TextView view) {
        view.setText(fromHtml(context.getString(resId), flags));
    }

    public static Spanned fromHtml(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
