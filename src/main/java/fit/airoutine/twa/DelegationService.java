/*
 * Extends the library DelegationService and only calls its onCreate.
 */
package fit.airoutine.twa;

public class DelegationService extends com.google.androidbrowserhelper.trusted.DelegationService {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
