package app.donationhistory

/**
 * Status of a ticket gift in the donation history; [id] is the API's ticket_status value. The
 * ticket row picks its label by ordinal, so the order of the constants matters.
 */
enum class TicketStatus(val id: Int) {
    WAITING_PAYMENT(0),
    WAITING_ISSUE(1),
    ISSUED(2),
    GRANTED(3),
}
