package app.cardscan;

public final class CardScanSupportChecker implements CardScanCheck {
    // Card scanning is available only when the Stripe card scan library is on the classpath.
    @Override
    public boolean invoke() {
        try {
            // If this class is not on the classpath, ClassNotFoundException is caught below and
            // the result is false.
            Class.forName("com.stripe.android.stripecardscan.cardscan.CardScanSheet");
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
