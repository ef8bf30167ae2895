/*
 * Resource lookups for a Context: color state lists come through ContextCompat and drawables
 * through the AppCompat ResourceManagerInternal singleton, each taking the resource id i
 * unchanged.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

public abstract class ResourceCompatKt {
    public static ColorStateList getColorStateList(Context context, int i) {
        return androidx.core.content.ContextCompat.getColorStateList(context, i);
    }

    public static Drawable getDrawable(Context context, int i) {
        return ResourceManagerInternal.get().getDrawable(context, i);
    }
}
