/*
 * Checks that the resource helpers load an app drawable and a framework colour state list through
 * a Robolectric application context.
 */
package resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import fit.airoutine.twa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceCompatKtTest {
    @Test
    public void looksUpTheAppDrawableAndFrameworkColours() {
        Context context = RuntimeEnvironment.getApplication();
        // The notification icon must resolve to a bitmap drawable.
        assertTrue(ResourceCompatKt.getDrawable(context, R.drawable.ic_notification) instanceof BitmapDrawable);
        // The default colour is compared, as an ARGB int, to the value expected for holo_red_dark.
        assertEquals(0xffcc0000, ResourceCompatKt.getColorStateList(context, android.R.color.holo_red_dark).getDefaultColor());
    }
}
