/*
 * Declares one no-argument boolean check; CardScanSupportChecker implements it.
 */
package app.cardscan;

public interface CardScanCheck {
    boolean invoke();
}
