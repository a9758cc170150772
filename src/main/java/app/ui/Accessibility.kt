/*
 * Helpers that make views speak and act for accessibility services. Each view setter installs a
 * fresh AccessibilityDelegateCompat that fills in the node's focus, role, description, actions and
 * hint when the node is built, so on one view only the last setter called takes effect. Those
 * delegates share addAccessibilityActions and setAccessibilityHint, which skip null or blank text.
 * The argument-taking functions at the end forward to the extensions under JvmName names.
 */
package app.ui

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import app.resources2.ResourceIdsD
import app.resources2.ViewIds

fun View.announceMessage(message: String) {
    announceForAccessibility(message)
}

fun View.requestAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    // Accessibility focus moves here first, then a focused event tells listening services of the
    // change.
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}

// Removes the root view's delegate while an accessibility service is enabled.
fun Context.clearDelegateIfEnabled(rootView: View) {
    // With no service enabled, the root view's delegate is left in place.
    if (isAccessibilityEnabled()) {
        rootView.accessibilityDelegate = null
    }
}

fun Context.isAccessibilityEnabled(): Boolean {
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return accessibilityManager.isEnabled
}

fun View.setAccessibilityClickAction(label: String?, customLabel: String?, onAction: (() -> Unit)?, hint: String?) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            // With both labels null or blank the method returns here, so the node gets no
            // focusability and no actions, and the hint is not applied either.
            if (label.isNullOrBlank() && customLabel.isNullOrBlank()) return // No action needed if labels are empty

            info.isFocusable = true

            info.addAccessibilityActions(label, customLabel)
            info.setAccessibilityHint(hint)
        }

        override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean {
            // onAction runs only for the ViewIds.accessibilityCustomAction id; the default
            // handling still runs after it and supplies the return value.
            if (onAction != null && action == ViewIds.accessibilityCustomAction) {
                onAction.invoke() // Custom action triggered
            }
            return super.performAccessibilityAction(host, action, args)
        }
    })
}

fun View.setAccessibilityDescription(description: String?) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            info.setAccessibilityHint(description)
        }
    })
}

fun View.setAccessibilityDetails(checked: Boolean, text: String? = null, detailLabel: String? = null, hint: String? = null) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            info.roleDescription = context.getString(ResourceIdsD.accessibilityRoleLabel)

            // The content description is replaced only by non-blank text; otherwise the view's own
            // description stays.
            if (!text.isNullOrBlank()) {
                info.contentDescription = text
            }

            // checked drives both flags, so false leaves the node neither clickable nor enabled.
            info.isClickable = checked
            info.isEnabled = checked

            // customLabel is not passed, so at most a click action labelled by detailLabel is
            // added.
            info.addAccessibilityActions(detailLabel)
            info.setAccessibilityHint(hint)
        }
    })
}

fun AccessibilityNodeInfoCompat.addAccessibilityActions(clickLabel: String? = null, customLabel: String? = null) {
    // A label of "  " adds no action, the same as null.
    clickLabel?.takeIf { it.isNotBlank() }?.let {
        addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, it)
        )
    }

    customLabel?.takeIf { it.isNotBlank() }?.let {
        addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(ViewIds.accessibilityCustomAction, it)
        )
    }
}

fun AccessibilityNodeInfoCompat.setAccessibilityHint(text: String?) {
    // For "  " this gives isShowingHintText false and hintText null, which also clears a hint set
    // earlier.
    isShowingHintText = text.isNullOrBlank().not()
    hintText = text?.takeIf { it.isNotBlank() }
}

// The argument forms of the helpers above, as the binding adapters call them.

@JvmName("setAccessibilityClickActionOf")
fun setAccessibilityClickAction(view: View, label: String?, customLabel: String?, onAction: (() -> Unit)?, hint: String?) =
    view.setAccessibilityClickAction(label, customLabel, onAction, hint)

@JvmName("setAccessibilityDescriptionOf")
fun setAccessibilityDescription(view: View, description: String?) = view.setAccessibilityDescription(description)

/**
 * Passes only checked and detailLabel; text and hint keep their null defaults.
 */
@JvmName("setAccessibilityDetailsOf")
fun setAccessibilityDetails(view: View, isClickable: Boolean, actionLabel: String?) =
    view.setAccessibilityDetails(isClickable, detailLabel = actionLabel)

@JvmName("announceMessageOf")
fun announceMessage(view: View, message: String) = view.announceMessage(message)

/**
 * A property form of isAccessibilityEnabled(), queried afresh on each read.
 */
val Context.isAccessibilityEnabled: Boolean
    @JvmName("accessibilityEnabledOf") get() = isAccessibilityEnabled()
