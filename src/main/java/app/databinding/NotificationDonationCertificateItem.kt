package app.databinding

/** The notice cell's included certificate binding (view_notification_donation_certificate_item). */
typealias NotificationDonationCertificateItem = NotificationBinding
