package app.donation

/**
 * The donation data source handed to the home view models (they keep it for their actions).
 */
interface DonationRepository
