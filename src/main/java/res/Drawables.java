package res;

import fit.airoutine.twa.R;

/**
 * The app's drawables, under the ids aapt gives them.
 */
public final class Drawables {
    public static final int ic_notification = R.drawable.ic_notification;

    private Drawables() {
    }
}
