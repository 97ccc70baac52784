/*
 * Turns a click on a text span into a view intent for the stored url, started from the stored
 * context.
 */
package app.text;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * A link span in chat text: a click opens the url in the browser.
 */
public class ClickableUrlSpan extends ClickableSpan {
    private final Context context;
    private final String url;

    public ClickableUrlSpan(@NotNull Context context, @NotNull String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(@NotNull View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed when the context is not an Activity, because Android requires a new task to start
        // an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app can open the url, the exception is logged and the click does
        // nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
