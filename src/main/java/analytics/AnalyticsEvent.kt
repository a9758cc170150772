/*
 * trackEvent logs a constant by its name, so renaming one changes what is recorded.
 */
package analytics

/** Events sent through [AnalyticsTracker]; the name is what the analytics service receives. */
enum class AnalyticsEvent {
    TUTORIAL_LOGIN,
    TUTORIAL_REGISTER,
    REGISTER_CLINIC_CHECK_CODE_YES,
    REGISTER_CLINIC_CHECK_CODE_NONE,
    REGISTER_CLINIC_REGISTER,
    REGISTER_CLINIC_SKIP,
}
