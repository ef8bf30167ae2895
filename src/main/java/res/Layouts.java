package res;

import fit.airoutine.twa.R;

/**
 * The app's layouts, under the ids aapt gives them.
 */
public final class Layouts {
    public static final int notification_rest_timer = R.layout.notification_rest_timer;

    private Layouts() {
    }
}
