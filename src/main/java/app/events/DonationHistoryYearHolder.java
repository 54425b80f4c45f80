package app.events;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the year of the donation history on show (id: the year as the filtering API takes it);
 * the filtering screen asks the conditions of this year.
 */
public class DonationHistoryYearHolder {
  public final AtomicReference<String> id = new AtomicReference<>();
}
