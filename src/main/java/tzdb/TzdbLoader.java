/*
 * ThreeTenBP zone rules initializer that reads the TZDB.dat time zone database from the
 * application's assets. It builds a TzdbZoneRulesProvider from that stream and passes it to
 * ZoneRulesProvider.d.
 */
package tzdb;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

import jp.telrelia.app.TelreliaApplication;

public final class TzdbLoader extends ZoneRulesInitializer {
    public final TelreliaApplication application;
    public final String dataPath = "org/threeten/bp/TZDB.dat";

    public TzdbLoader(TelreliaApplication application) {
        this.application = application;
    }

    @Override
    public final void a() {
        // Starts as null so the finally block closes the stream only if open succeeded.
        InputStream input = null;
        TzdbZoneRulesProvider provider;
        try {
            input = application.getAssets().open(dataPath);
            // The provider reads the data while the stream is open; the stream is closed
            // afterwards in finally.
            provider = new TzdbZoneRulesProvider(input);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an IllegalStateException that keeps the
            // original IOException as its cause.
            throw new IllegalStateException(dataPath + " missing from assets", e);
        } finally {
            if (input != null) {
                try {
                    // A failure to close is ignored, since by then the provider is either built or
                    // an exception is already on its way out.
                    input.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
        }
        // Reached only when the try block succeeded, because the catch always throws, so provider
        // is assigned here.
        ZoneRulesProvider.d(provider);
    }

}
