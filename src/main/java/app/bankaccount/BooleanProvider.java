/*
 * Supplies, as a Dagger factory, the boolean returned by NavigationModule's card-scan method;
 * create() hands out one shared instance, and get() reads the value again on every call.
 */
package app.bankaccount;

public final class BooleanProvider implements dagger.internal.Factory {

    public static BooleanProvider create() {
        return InstanceHolder.getInstance();
    }

    public static boolean isLiveMode() {
        return NavigationModule.INSTANCE.providesIsStripeCardScanAvailable();
    }

    @Override
    public Boolean get() {
        return isLiveMode();
    }

    // Lazily holds the single shared instance.
    private abstract static class InstanceHolder {
        private static final BooleanProvider INSTANCE = new BooleanProvider();

        static BooleanProvider getInstance() {
            return INSTANCE;
        }
    }
}
