/*
 * Declares one call that returns a Single delivering the donation certificate information result
 * for a given certificate id.
 */
package app.certificate2;

import io.reactivex.Single;

import jp.telrelia.app.model.certificate.DonationCertificateInformationResult;

public interface DonationCertificateApi {
    Single<DonationCertificateInformationResult> fetchInformation(String certificateId);
}
