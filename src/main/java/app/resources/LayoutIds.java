/*
 * Exposes three layout ids as static ints read when the class first loads; assigning a field
 * changes what later readers get, not the resource.
 */
package app.resources;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource layout ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class LayoutIds {

    public static int include_edit_item = R.layout.include_edit_item;
    public static int include_error_messages = R.layout.include_error_messages;
    public static int include_my_menu_header = R.layout.include_my_menu_header;
}
