/*
 * Checks under Robolectric that the linked resource table gives app_name its committed id and its
 * text, and that the app's theme resolves AppCompat's colorPrimary to a colour. A plain
 * Application is used, so only resources are read and the app's own start-up code does not run.
 */
package com.peldania.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource table that aapt links keeps the committed ids and carries the libraries' resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void committedIdsResolveToTheAppsResourcesBesideTheLibraries() {
        Context context = RuntimeEnvironment.getApplication();
        // The id is compared as a fixed number, so any shift in how ids are assigned fails here,
        // before the text is checked.
        assertEquals(0x7f140040, R.string.app_name);
        assertEquals("Peldania", context.getString(R.string.app_name));

        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        TypedValue value = new TypedValue();
        // Passing true resolves references, so a colour given through another resource still
        // arrives as a colour value and not as a reference.
        themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        assertEquals(TypedValue.TYPE_INT_COLOR_ARGB8, value.type);
    }
}
