/*
 * Maps a status string to its constant and throws NoSuchElementException when nothing matches;
 * level runs from 1 to 4 for Sent through Waiting, and the other three statuses share 0.
 */
package jp.sytatro.kakari_clinic.enums

enum class PrescriptionHistoryStatusEnum(val status: String, val level: Int)  {
    Sent("sent", 1),
    Confirmed("confirmed", 2),
    Prescripting("prescripting", 3),
    Waiting("waiting", 4),
    Completed("completed", 0),
    Rejected("rejected", 0),
    Resend("resend", 0);

    companion object{
        fun getEnum(status: String) = values().first{ it.status == status}
    }
}
