/*
 * Holds colour resource ids in static ints that take their R value when the class first loads and
 * can be reassigned later; each field is named after its resource.
 */
package app.resources2;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource colour ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class ColorIds {

    /**
     * These are ids, not ARGB values: resolve one with ContextCompat.getColor or
     * Resources.getColor before passing it to setTextColor, or the raw id is drawn as a colour.
     */
    public static int buttonText = R.color.buttonText;
    public static int buttonTextLoading = R.color.buttonTextLoading;
    public static int button_disabled = R.color.button_disabled;
    public static int button_enabled = R.color.button_enabled;
    public static int colorAccent = R.color.colorAccent;
    public static int dayBackground = R.color.dayBackground;
    public static int dayHighlight = R.color.dayHighlight;
    public static int defaultTextColor = R.color.defaultTextColor;
    public static int description_link = R.color.description_link;
    /**
     * disabledText and textDisabled are different resources, as are enabledText and textEnabled;
     * the two naming orders are not aliases of one colour.
     */
    public static int disabledText = R.color.disabledText;
    public static int enabledText = R.color.enabledText;
    /**
     * error and text_error are separate resources, as are defaultTextColor and textDefault.
     */
    public static int error = R.color.error;
    /**
     * highlight, dayHighlight and selectedDayHighlight each point at their own colour.
     */
    public static int highlight = R.color.highlight;
    public static int itemsText = R.color.itemsText;
    public static int loadingTextColor = R.color.loadingTextColor;
    public static int menu_label_active = R.color.menu_label_active;
    public static int menu_label_inactive = R.color.menu_label_inactive;
    public static int noItemsText = R.color.noItemsText;
    public static int notice_text_color = R.color.notice_text_color;
    public static int opening_time_blue = R.color.opening_time_blue;
    public static int opening_time_normal = R.color.opening_time_normal;
    public static int opening_time_other = R.color.opening_time_other;
    public static int pastDayBackground = R.color.pastDayBackground;
    public static int selectedDayHighlight = R.color.selectedDayHighlight;
    public static int selectedText = R.color.selectedText;
    public static int stepPending = R.color.stepPending;
    public static int stepReached = R.color.stepReached;
    public static int tabSelected = R.color.tabSelected;
    public static int tabUnselected = R.color.tabUnselected;
    public static int textDefault = R.color.textDefault;
    public static int textDisabled = R.color.textDisabled;
    public static int textEnabled = R.color.textEnabled;
    public static int textHint = R.color.textHint;
    public static int text_error = R.color.text_error;
    public static int text_normal = R.color.text_normal;
    /**
     * The time cell has three separate colours, one each for disabled, enabled and selected.
     */
    public static int time_cell_disabled = R.color.time_cell_disabled;
    public static int time_cell_enabled = R.color.time_cell_enabled;
    public static int time_cell_selected = R.color.time_cell_selected;
    public static int title_link = R.color.title_link;
    public static int unselectedText = R.color.unselectedText;
}
