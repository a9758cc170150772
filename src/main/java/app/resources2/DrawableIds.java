/*
 * Maps drawable resource ids to static int fields, mostly camelCase names for snake_case
 * resources, for example actionButtonDisabled for action_button_disabled, while fields already in
 * snake_case keep the resource name. Each value is read when the class first loads, and because
 * the fields are not final, a write here redirects every later reader.
 */
package app.resources2;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource drawable ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class DrawableIds {

    /**
     * Fields hold ids, not Drawables; load one with ContextCompat.getDrawable or pass it to
     * setImageResource or setBackgroundResource.
     */
    public static int actionButtonDisabled = R.drawable.action_button_disabled;
    public static int actionButtonEnabled = R.drawable.action_button_enabled;
    public static int allTabSelected = R.drawable.all_tab_selected;
    public static int allTabUnselected = R.drawable.all_tab_unselected;
    public static int bookButtonDisabled = R.drawable.book_button_disabled;
    public static int bookButtonEnabled = R.drawable.book_button_enabled;
    public static int buttonBackground = R.drawable.button_background;
    public static int buttonBackgroundLoading = R.drawable.button_background_loading;
    public static int cardBackground = R.drawable.card_background;
    public static int cardBackgroundEmpty = R.drawable.card_background_empty;
    /**
     * collapseIcon and collapsedIcon are different resources, as are expandIcon and expandedIcon;
     * the one-letter difference is easy to mix up.
     */
    public static int collapseIcon = R.drawable.collapse_icon;
    public static int collapsedIcon = R.drawable.collapsed_icon;
    public static int defaultBackground = R.drawable.default_background;
    public static int dialogBackground = R.drawable.dialog_background;
    public static int eighthHeaderIcon = R.drawable.eighth_header_icon;
    public static int errorPlaceholder = R.drawable.error_placeholder;
    public static int expandIcon = R.drawable.expand_icon;
    public static int expandedIcon = R.drawable.expanded_icon;
    public static int fifthHeaderIcon = R.drawable.fifth_header_icon;
    public static int icClose = R.drawable.ic_close;
    public static int icOpen = R.drawable.ic_open;
    /**
     * From here the ic_ fields keep snake_case, while icClose and icOpen above use camelCase for
     * ic_close and ic_open; both forms are in use.
     */
    public static int ic_amount = R.drawable.ic_amount;
    public static int ic_cancel = R.drawable.ic_cancel;
    public static int ic_detail = R.drawable.ic_detail;
    public static int ic_menu_first = R.drawable.ic_menu_first;
    public static int ic_menu_second = R.drawable.ic_menu_second;
    public static int ic_menu_third = R.drawable.ic_menu_third;
    public static int ic_payment = R.drawable.ic_payment;
    public static int ic_prescription = R.drawable.ic_prescription;
    public static int ic_supplement = R.drawable.ic_supplement;
    public static int iconBadge = R.drawable.icon_badge;
    public static int iconExtra = R.drawable.icon_extra;
    public static int iconLogout = R.drawable.icon_logout;
    public static int iconNotice = R.drawable.icon_notice;
    public static int iconPayment = R.drawable.icon_payment;
    public static int iconSelected = R.drawable.icon_selected;
    public static int iconSettings = R.drawable.icon_settings;
    public static int iconUnread = R.drawable.icon_unread;
    public static int iconUnselected = R.drawable.icon_unselected;
    public static int loadingBackground = R.drawable.loading_background;
    public static int loadingPlaceholder = R.drawable.loading_placeholder;
    /**
     * menuHeaderIcon and menu_header_icon both take R.drawable.menu_header_icon; they start equal
     * but are separate fields, so reassigning one leaves the other on the old id.
     */
    public static int menuHeaderIcon = R.drawable.menu_header_icon;
    /**
     * The numbered menu headers keep their resource's snake_case name, unlike secondHeaderIcon and
     * the other ordinal header icons.
     */
    public static int menu_header2_icon = R.drawable.menu_header2_icon;
    public static int menu_header3_icon = R.drawable.menu_header3_icon;
    public static int menu_header4_icon = R.drawable.menu_header4_icon;
    public static int menu_header_icon = R.drawable.menu_header_icon;
    public static int noImagePlaceholder = R.drawable.no_image_placeholder;
    public static int notificationLargeIcon = R.drawable.notification_large_icon;
    public static int notificationSmallIcon = R.drawable.notification_small_icon;
    public static int pageIndicatorSelected = R.drawable.page_indicator_selected;
    public static int pageIndicatorUnselected = R.drawable.page_indicator_unselected;
    /**
     * Each toggle set has three separate drawables for on, off and disabled, and the primary and
     * secondary sets share none of them.
     */
    public static int primaryToggleDisabledIcon = R.drawable.primary_toggle_disabled_icon;
    public static int primaryToggleOffIcon = R.drawable.primary_toggle_off_icon;
    public static int primaryToggleOnIcon = R.drawable.primary_toggle_on_icon;
    public static int secondHeaderIcon = R.drawable.second_header_icon;
    public static int secondaryToggleDisabledIcon = R.drawable.secondary_toggle_disabled_icon;
    public static int secondaryToggleOffIcon = R.drawable.secondary_toggle_off_icon;
    public static int secondaryToggleOnIcon = R.drawable.secondary_toggle_on_icon;
    /**
     * selected and unselected are different resources from iconSelected, iconUnselected,
     * selectedBackground and unselectedBackground.
     */
    public static int selected = R.drawable.selected;
    public static int selectedBackground = R.drawable.selected_background;
    /**
     * stepPending and stepReached share their names with ColorIds fields, but the fields in the
     * two classes hold ids of different resource types.
     */
    public static int stepPending = R.drawable.step_pending;
    public static int stepReached = R.drawable.step_reached;
    public static int unselected = R.drawable.unselected;
    public static int unselectedBackground = R.drawable.unselected_background;
    public static int yakubatoTabSelected = R.drawable.yakubato_tab_selected;
    public static int yakubatoTabUnselected = R.drawable.yakubato_tab_unselected;
}
