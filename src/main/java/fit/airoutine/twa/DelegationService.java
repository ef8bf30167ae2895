package fit.airoutine.twa;

public class DelegationService extends fit.airoutine.twa.DelegationService {
    @Override
    public void onCreate() {
        // Adds nothing beyond the superclass onCreate.
        super.onCreate();
    }
}
