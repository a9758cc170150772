/*
 * Checks that NotificationTypeEnum.getEnum maps a deep link's host string to its value and falls
 * back to NONE.
 */
package jp.sytatro.kakari_clinic.enums

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTypeEnumTest {

    @Test
    fun deepLinkHostPicksTheScreen() {
        // Uri.parse gives host pharmacy_messages here; the id query takes no part in the choice.
        val uri = Uri.parse("sytatro-kakari-for-clinic://pharmacy_messages?id=12")
        assertEquals(NotificationTypeEnum.PHARMACY_MESSAGES, NotificationTypeEnum.getEnum(uri.host))
        assertEquals(NotificationTypeEnum.INFO, NotificationTypeEnum.getEnum("info"))
    }

    @Test
    fun unknownOrMissingHostIsNone() {
        assertEquals(NotificationTypeEnum.NONE, NotificationTypeEnum.getEnum(null))
        // A host that names no value, here 1, gives NONE, the same as null.
        assertEquals(NotificationTypeEnum.NONE, NotificationTypeEnum.getEnum("1"))
    }
}
