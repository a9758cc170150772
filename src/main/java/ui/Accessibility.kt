package ui

import android.content.Context
import app.ui.isAccessibilityEnabled as accessibilityEnabled

/** TalkBack などのユーザー補助サービスが有効か */
val Context.isAccessibilityEnabled: Boolean get() = accessibilityEnabled()
