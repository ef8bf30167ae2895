package res;

import fit.airoutine.twa.R;

/**
 * The app's view ids, under the ids aapt gives them.
 */
public final class Ids {
    public static final int timer_title = R.id.timer_title;
    public static final int timer_time = R.id.timer_time;
    public static final int timer_subtitle = R.id.timer_subtitle;

    private Ids() {
    }
}
