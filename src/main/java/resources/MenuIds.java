/*
 * Holds the PDF viewer's menu resource id; the field is not final, so it is read at run time
 * rather than inlined.
 */
package resources;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource menu ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class MenuIds {

    public static int pdfViewerMenu = R.menu.pdf_viewer_menu;
}
