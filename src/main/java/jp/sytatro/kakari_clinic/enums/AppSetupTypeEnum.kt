/*
 * Turns one stored Boolean? flag into a startup mode through getEnum: false gives Migration, while
 * null and true both give Normal.
 */
package jp.sytatro.kakari_clinic.enums

/**
 * アプリの設定の種別（保存データの状態）。
 */
enum class AppSetupTypeEnum {
    /** 通常 */
    Normal,

    /** SharedPreferences から DataStore への移行が済んでいない（保存データを消して始め直す） */
    Migration;

    companion object {
        /**
         * migratedToDataStore が false と記録されているときだけ Migration。
         * 未設定（新規インストール）と true は Normal。
         */
        fun getEnum(migratedToDataStore: Boolean?): AppSetupTypeEnum =
            if (migratedToDataStore == false) Migration else Normal
    }
}
