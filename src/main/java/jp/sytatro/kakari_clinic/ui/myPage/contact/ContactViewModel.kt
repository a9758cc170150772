/*
 * Holds the state and actions of a contact form that sends an inquiry to Zendesk Support as an
 * anonymous request. Each input field is a MutableLiveData taken from SavedStateHandle, so its
 * value survives process recreation. onCreate wires all six fields into formValidity through one
 * shared observer, which recomputes whether every required field is filled. Item and category are
 * picked through dialog events: the item label decides which of three category enums supplies the
 * category labels, and changing the item resets the category to the placeholder. submit checks the
 * two email fields, then builds and sends the request, toggling the inherited loading state and
 * posting submitSuccess when it succeeds.
 */
package jp.sytatro.kakari_clinic.ui.myPage.contact

import adapters.isValidEmail
import adapters.normalizeEmail
import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.BaseApplication
import jp.sytatro.kakari_clinic.enums.ContactCategory1TypeEnum
import jp.sytatro.kakari_clinic.enums.ContactCategory2TypeEnum
import jp.sytatro.kakari_clinic.enums.ContactCategory3TypeEnum
import jp.sytatro.kakari_clinic.enums.ContactItemTypeEnum
import jp.sytatro.kakari_clinic.rest.base.Errors
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mapper.toResponseRepresentation
import app.repository.AccountRepository
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.Support

/**
 * The repository supplies the saved patients used to prefill the name and the device id sent with
 * each request.
 */
class ContactViewModel(
    savedState: SavedStateHandle,
    private val myPageModel: AccountRepository,
) : BaseViewModel() {
    
    // 保存状態ハンドル初期化済み判定フラグ定数
    companion object {
        private const val KEY_INITIALIZED = "KEY_INITIALIZED"
        // 保存状態ハンドルお問い合わせ内容キー定数
        private const val KEY_CONTACT_TEXT = "KEY_CONTACT_TEXT"
        
        // 保存状態ハンドルメールアドレスキー定数
        private const val KEY_EMAIL = "KEY_EMAIL"
        
        // 保存状態ハンドル確認用メールアドレスキー定数
        private const val KEY_EMAIL2 = "KEY_EMAIL2"
        
        // 保存状態ハンドル選択項目キー定数
        private const val KEY_ITEM = "KEY_ITEM"
        
        // 保存状態ハンドルカテゴリーキー定数
        private const val KEY_CATEGORY = "KEY_CATEGORY"
        
        // 保存状態ハンドル名前キー定数
        private const val KEY_NAME = "KEY_NAME"
    }
    
    // 保存状態ハンドル初期化済み判定フラグ
    private val initialized: MutableLiveData<Boolean> =
        savedState.getLiveData(KEY_INITIALIZED, false)
    
    /**
     * Starts empty; onCreate fills it from the first saved patient, but only on the first
     * creation.
     */
    private val mName: MutableLiveData<String> =
        savedState.getLiveData(KEY_NAME, "")
    /**
     * Delegating to mName exposes the same MutableLiveData instance, so writes from outside land
     * in saved state under KEY_NAME.
     */
    val name: MutableLiveData<String> by ::mName
    
    private val mEmail: MutableLiveData<String> =
        savedState.getLiveData(KEY_EMAIL, "")
    val email: MutableLiveData<String> by ::mEmail
    
    private val mEmail2: MutableLiveData<String> =
        savedState.getLiveData(KEY_EMAIL2, "")
    val email2: MutableLiveData<String> by ::mEmail2
    
    /**
     * The placeholder default also acts as the "nothing selected" marker that updateFormValidity,
     * selectItem and the dialog builders compare against.
     */
    private val mItem: MutableLiveData<String> =
        savedState.getLiveData(KEY_ITEM, "選択してください")
    val item: MutableLiveData<String> by ::mItem
    
    private val mCategory: MutableLiveData<String> =
        savedState.getLiveData(KEY_CATEGORY, "選択してください")
    val category: MutableLiveData<String> by ::mCategory
    
    // ご相談内容
    private val mContactText: MutableLiveData<String> =
        savedState.getLiveData(KEY_CONTACT_TEXT, "")
    val contactText: MutableLiveData<String> by ::mContactText
    
    // フォームバリデーション状態
    val formValidity = MediatorLiveData<Boolean>()
    
    // 全フィールド共通のバリデーションオブザーバー
    private val validationObserver: Observer<Any> = createValidationObserver()
    
    // 閉じるボタンクリックの処理
    val closeAction: () -> Unit = {
        mBackEvent.postValue(Signal)
    }
    
    /**
     * 画面間ナビゲーションが発生するイベントを公開する。
     */
    private val mNavigationEvent = SingleLiveEvent<Signal>()
    val navigationEvent: LiveData<Signal> by ::mNavigationEvent
    
    // 画面からの終了イベント
    private val mBackEvent = SingleLiveEvent<Signal>()
    val backEvent: LiveData<Signal> by ::mBackEvent
    
    // ダイアログを表示するイベント
    private val mItemDialog = SingleLiveEvent<ShowSelectContactItemDialogEvent>()
    val itemDialog: LiveData<ShowSelectContactItemDialogEvent> by ::mItemDialog
    
    private val mCategoryDialog = SingleLiveEvent<ShowSelectContactCategoryDialogEvent>()
    val categoryDialog: LiveData<ShowSelectContactCategoryDialogEvent> by ::mCategoryDialog
    
    // バリデーションエラー通知
    private val mErrors = SingleLiveEvent<List<ValidationError>>()
    val errors2: LiveData<List<ValidationError>> by ::mErrors
    
    /**
     * submit may post both values in one list, for example when one address is malformed and the
     * two addresses also differ.
     */
    enum class ValidationError {
        MALFORMED, // フォーマットエラー
        MISMATCH, // 一致しない
    }
    
    // 送信完了通知
    private val mSubmitSuccess = SingleLiveEvent<Signal>()
    val submitSuccess: LiveData<Signal> by ::mSubmitSuccess
    
    private val mScreenEvent = SingleLiveEvent<Signal>()
    val resetEvent: LiveData<Signal> by ::mScreenEvent
    
    // 患者名を取得して名前欄に設定する
    private fun loadPatientName() {
        // firstOrNull takes the first emission of savedPatients, or null if the flow completes
        // empty. A missing patient or name posts an empty string, which keeps formValidity false
        // until the user types a name.
        viewModelScope.launch {
            val name = myPageModel.savedPatients.firstOrNull()?.toResponseRepresentation()
            mName.postValue(name?.name ?: "")
        }
    }
    
    // 初回のみ患者名を読み込み、フォームのバリデーションを設定する
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        
        // 画面状態初期化
        if (initialized.value != true) {
            // The flag lives in saved state, so after process recreation it is already true and a
            // fresh load does not overwrite the restored name.
            loadPatientName()
            initialized.value = true
        }
        
        // バリデーションを設定
        formValidity.addSource(mName, validationObserver)
        // Every source shares one observer instance. MediatorLiveData observes its sources only
        // while formValidity has an active observer, and each source then delivers its current
        // value, which triggers a recompute.
        formValidity.addSource(mEmail, validationObserver)
        formValidity.addSource(mEmail2, validationObserver)
        formValidity.addSource(mItem, validationObserver)
        formValidity.addSource(mCategory, validationObserver)
        formValidity.addSource(mContactText, validationObserver)
    }
    
    // バリデーション設定のためのLiveDataオブザーバーを作成
    private fun createValidationObserver(): Observer<Any> =
        Observer { // どのフィールドが変更されても更新
            updateFormValidity()
        }
    
    // フォームの有効性を更新
    private fun updateFormValidity() {
        // The checks run in order and stop at the first failure. For example, a filled name with a
        // blank email gives false without looking at later fields. setValue must run on the main
        // thread.
        formValidity.setValue(
            when {
                // 必須フィールドが空
                mName.value.isNullOrBlank() -> false
                mEmail.value.isNullOrBlank() -> false
                mEmail2.value.isNullOrBlank() -> false
                mItem.value == "選択してください" -> false
                mCategory.value == "選択してください" -> false
                mContactText.value.isNullOrBlank() -> false
                
                // その他の場合は全て有効
                else -> true
            },
        )
    }
    
    fun selectItem(
        oldIndex: Int?,
        selectedIndex: Int,
    ) {
        // 選択項目を設定
        mItem.postValue(ContactItemTypeEnum.entries[selectedIndex].label)

        // 選択項目が他のものに変更された場合、カテゴリーを初期値にリセット
        // また、カテゴリー種別も変更される場合がある
        if (oldIndex == null || oldIndex != selectedIndex) {
            // oldIndex 0 and selectedIndex 1 reset the category, because the new item may use a
            // different category enum. 1 and 1 keep the category, and null (no earlier choice)
            // always resets it.
            mCategory.postValue("選択してください")
        }
    }
    
    fun setCategoryByIndex(selectedOptionIndex: Int) {
        // 選択されている種別でselectedOptionIndexは異なる
        // ご相談項目の選択を処理する
        val categoryIndex = ContactItemTypeEnum.entries.indexOfFirst { it.label == mItem.value }
        // mItem.value is read directly, so it reflects a label posted by selectItem only after
        // that post has been applied on the main thread. While the item still shows the
        // placeholder, indexOfFirst gives -1 and falls to ContactCategory3TypeEnum, and
        // selectedOptionIndex must be valid for whichever enum is picked.
        when (categoryIndex) {
            ContactItemTypeEnum.ITEM1.ordinal -> {
                mCategory.postValue(ContactCategory1TypeEnum.entries[selectedOptionIndex].label)
            }
            
            ContactItemTypeEnum.ITEM2.ordinal -> {
                mCategory.postValue(ContactCategory2TypeEnum.entries[selectedOptionIndex].label)
            }
            
            else -> {
                mCategory.postValue(ContactCategory3TypeEnum.entries[selectedOptionIndex].label)
            }
        }
    }
    
    // 以降、UIイベントからの処理 ------------------------------------------------------------------
    
    // ダイアログを表示するイベントのデータクラス
    data class ShowSelectContactItemDialogEvent(
        val selectedItemIndex: Int?,
        val stringList: List<String>,
    )
    
    data class ShowSelectContactCategoryDialogEvent(
        val selectedItemIndex: Int?,
        val stringList: List<String>,
    )
    
    fun showItemDialog() {
        /**
         * If the item is still the placeholder, indexOfFirst returns -1. The when below turns that
         * into null, and the elvis turns it into 0, so the dialog preselects the first entry.
         */
        val selectedOptionIndex = ContactItemTypeEnum.entries.indexOfFirst { it.label == mItem.value }
        val selectContactItemTypeStringList = ContactItemTypeEnum.entries.map { it.label }
        mItemDialog.postValue(
            ShowSelectContactItemDialogEvent(
                selectedItemIndex = when {
                    selectedOptionIndex == -1 -> null
                    else -> selectedOptionIndex
                } ?: 0,
                stringList = selectContactItemTypeStringList,
            ),
        )
    }
    
    /**
     * Returns the initial selection and the labels for the category dialog. It picks the enum by
     * the same rule as setCategoryByIndex, so a dialog index maps back to the same label. An
     * unmatched category, such as the placeholder, gives index -1 and then 0.
     */
    private fun buildCategoryChoices(): Pair<Int, List<String>> {
        // 選択されている種別でcategoryのindexが異なる
        val categoryIndex = ContactItemTypeEnum.entries.indexOfFirst { it.label == mItem.value }
        if (categoryIndex == ContactItemTypeEnum.ITEM1.ordinal) {
            val selectedOptionIndex =
                ContactCategory1TypeEnum.entries.indexOfFirst { it.label == mCategory.value }
            val selectContactCategory1TypeStringList = ContactCategory1TypeEnum.entries.map { it.label }
            return Pair(
                when {
                    selectedOptionIndex == -1 -> null
                    else -> selectedOptionIndex
                } ?: 0,
                selectContactCategory1TypeStringList,
            )
        } else if (categoryIndex == ContactItemTypeEnum.ITEM2.ordinal) {
            val selectedOptionIndex =
                ContactCategory2TypeEnum.entries.indexOfFirst { it.label == mCategory.value }
            val selectContactCategory2TypeStringList = ContactCategory2TypeEnum.entries.map { it.label }
            return Pair(
                when {
                    selectedOptionIndex == -1 -> null
                    else -> selectedOptionIndex
                } ?: 0,
                selectContactCategory2TypeStringList,
            )
        } else {
            val selectedOptionIndex =
                ContactCategory3TypeEnum.entries.indexOfFirst { it.label == mCategory.value }
            val selectContactCategory3TypeStringList = ContactCategory3TypeEnum.entries.map { it.label }
            return Pair(
                when {
                    selectedOptionIndex == -1 -> null
                    else -> selectedOptionIndex
                } ?: 0,
                selectContactCategory3TypeStringList,
            )
        }
    }
    
    fun showCategoryDialog() {
        // 種別に応じたカテゴリーダイアログを生成する
        val (initialSelection, choices) = buildCategoryChoices()
        mCategoryDialog.postValue(
            ShowSelectContactCategoryDialogEvent(
                selectedItemIndex = initialSelection,
                stringList = choices,
            ),
        )
    }
    
    // ナビゲーションイベントを発行する
    fun navigateBack() {
        mNavigationEvent.postValue(Signal)
    }

    // Zendeskへお問い合わせを送信する
    fun submit() {
        // This errors is not the local list declared on the next line, which only shadows the name
        // from that point on.
        errors.clear()
        val errors = mutableListOf<ValidationError>()
        val email1Error = mEmail.requireValue().normalizeEmail()
        val email2Error = mEmail2.requireValue().normalizeEmail()
        if (!email1Error.isValidEmail() || !email2Error.isValidEmail()) {
            errors += ValidationError.MALFORMED
        }
        if (email1Error != email2Error) {
            errors += ValidationError.MISMATCH
        }
        // Validation errors are reported even while a request is in flight, because the isLoading
        // check comes after this.
        if (errors.isNotEmpty()) {
            mErrors.postValue(errors)
            return
        }
        // Stops a second tap from sending a duplicate request while one is loading.
        if (isLoading) return

        // Supportのプロバイダが取得できない場合は処理中断
        val provider = Support.INSTANCE.provider() ?: return
        
        // ローディング開始
        setLoading(true)
        
        // 匿名ユーザーとしてIDを設定
        Zendesk.INSTANCE.setIdentity(
            AnonymousIdentity.Builder()
                .withNameIdentifier("お問い合わせ")
                .withEmailIdentifier(mEmail.requireValue())
                .build(),
        )
        
        // お問い合わせリクエストを作成
        val request = CreateRequest().apply {
            // The contact text goes into both the description and a custom field. The identity
            // above uses the raw first email, not its normalized form.
            subject = "患者アカウントからのお問い合わせ"
            description = mContactText.requireValue()
            tags = listOf("android", "mobile", "production")
            ticketFormId = 7106210690201L
            // Each value is read with requireValue from the current LiveData, plus the app info
            // and the repository's device id. The numeric field ids are passed unchanged.
            customFields = listOf(
                CustomField(360016169134L, "患者アカウントからのお問い合わせ"),
                CustomField(7104087529241L, mName.requireValue()),
                CustomField(360016169154L, mContactText.requireValue()),
                CustomField(360017023734L, BaseApplication.appInfo()),
                CustomField(29207829300889L, mItem.requireValue()),
                CustomField(29207956442393L, mCategory.requireValue()),
                CustomField(10918890632985L, myPageModel.deviceId),
            )
        }

        // 送信を実行
        provider.requestProvider()
            .createRequest(
                request,
                object : ZendeskCallback<Request>() {
                    // Loading is cleared before the success signal, so observers of submitSuccess
                    // already see the non-loading state.
                    override fun onSuccess(result: Request?) {
                        // 完了
                        setLoading(false)
                        mSubmitSuccess.postValue(Signal)
                    }
                
                    // No event is posted, so the screen sees only loading end. The form values
                    // stay as entered for another attempt.
                    override fun onError(error: ErrorResponse?) {
                        // ローディングの解除のみ行う
                        setLoading(false)
                    }
                },
            )
    }
    
    /**
     * Wraps the given messages under the "email" key and routes them through the inherited
     * handleErrors.
     */
    fun showEmailErrors(errorMessages: List<String>) {
        handleErrors(
            Errors(
                errors = mapOf(
                    "email" to errorMessages,
                ),
            ),
        )
    }
}
