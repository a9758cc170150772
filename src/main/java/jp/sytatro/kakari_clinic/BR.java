/*
 * Ids that name data-binding variables in code, as in CalendarDialog's use of BR.viewModel; each
 * must differ from the others, since a binding tells variables apart by number alone.
 */
package jp.sytatro.kakari_clinic;

/**
 * The data-binding variable ids the bindings use. The bindings compare the numbers directly in
 * setVariable; the names are those the layouts give the variables.
 */
public class BR {
  /**
   * By data-binding convention, notifyPropertyChanged with 0 refreshes every bound property.
   */
  public static final int _all = 0;

  public static final int title = 1;

  public static final int timeType = 2;

  public static final int items = 3;

  public static final int map = 4;

  public static final int value = 5;

  public static final int label = 6;

  public static final int icon = 7;

  public static final int visible = 8;

  public static final int checked = 9;

  public static final int text = 10;

  public static final int count = 11;

  public static final int clickListener = 12;

  public static final int selected = 13;

  public static final int subtitle = 14;

  public static final int activity = 15;

  public static final int viewModel = 16;
}
