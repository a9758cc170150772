/*
 * Copies string resource ids into reassignable static ints; they hold ids only, so callers still
 * resolve the text through Resources.
 */
package app.resources;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource string ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class StringIds {

    /**
     * Every field except secondHeaderTitle has the same name as its resource, so removing that
     * string resource breaks the build at the matching field.
     */
    public static int birthOnLabel = R.string.birthOnLabel;
    public static int birthOnSubLabel = R.string.birthOnSubLabel;
    public static int dateSeparator = R.string.dateSeparator;
    public static int firstHeaderTitle = R.string.firstHeaderTitle;
    public static int firstNameKanaLabel = R.string.firstNameKanaLabel;
    public static int firstNameKanaSubLabel = R.string.firstNameKanaSubLabel;
    public static int firstNameLabel = R.string.firstNameLabel;
    public static int firstNameSubLabel = R.string.firstNameSubLabel;
    public static int keyBirthOn = R.string.keyBirthOn;
    public static int keyFirstName = R.string.keyFirstName;
    public static int keyFirstNameKana = R.string.keyFirstNameKana;
    public static int keyLastName = R.string.keyLastName;
    public static int keyLastNameKana = R.string.keyLastNameKana;
    public static int keyRelationship = R.string.keyRelationship;
    public static int keySex = R.string.keySex;
    public static int lastNameKanaLabel = R.string.lastNameKanaLabel;
    public static int lastNameKanaSubLabel = R.string.lastNameKanaSubLabel;
    public static int lastNameLabel = R.string.lastNameLabel;
    public static int lastNameSubLabel = R.string.lastNameSubLabel;
    /**
     * notSelected and selected hold string ids here; DrawableIds also has a selected field, which
     * holds a drawable id.
     */
    public static int notSelected = R.string.notSelected;
    public static int relationshipLabel = R.string.relationshipLabel;
    public static int relationshipSubLabel = R.string.relationshipSubLabel;
    /**
     * The one field whose name differs from its resource: it holds the id of
     * attribute_section_title.
     */
    public static int secondHeaderTitle = R.string.attribute_section_title;
    public static int selected = R.string.selected;
    public static int sexLabel = R.string.sexLabel;
    public static int sexSubLabel = R.string.sexSubLabel;
}
