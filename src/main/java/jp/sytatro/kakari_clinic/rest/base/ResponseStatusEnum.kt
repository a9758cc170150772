package jp.sytatro.kakari_clinic.rest.base

/**
 * HTTPレスポンスステータス
 */
enum class ResponseStatusEnum (val code: Int, val label: String) {

    /**
     * 不正リクエストエラー
     */
    BAD_REQUEST_ERROR(400, "不正リクエストエラー"),

    /**
     * トークンの認証エラー
     */
    TOKEN_ERROR(401, "トークンの認証エラー"),

    /**
     * アカウントの強制停止
     */
    ACCOUNT_ERROR(403, "アカウントの強制停止"),

    /**
     * 対象の何かが見つからない
     */
    NOT_FOUND_ERROR(404, "対象の何かが見つからない"),

    /**
     * バリデーションエラー
     */
    UNPROCESSABLE_ENTITY_ERROR(422, "バリデーションエラー"),

    /**
     * 強制アップデート
     */
    UPDATE_ERROR(499, "強制アップデート"),

    /**
     * いわゆるバグ。予期せぬエラー
     */
    OTHER_ERROR(500, "いわゆるバグ。予期せぬエラー"),

    /**
     * サーバーメンテナンス
     */
    SEVER_ERROR(503, "サーバーメンテナンス")
}
