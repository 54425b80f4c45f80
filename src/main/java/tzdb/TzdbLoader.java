package tzdb;

import Ac.c_2;
import Ac.h_2;
import Ac.i_2;

import java.io.IOException;
import java.io.InputStream;

import jp.telrelia.app.TelreliaApplication;

/**
 * Loads the time zone database bundled in the app assets and hands it on.
 */
public final class TzdbLoader extends h_2 {
    public final TelreliaApplication application;
    public final String dataPath = "org/threeten/bp/TZDB.dat";

    public TzdbLoader(TelreliaApplication application) {
        this.application = application;
    }

    @Override
    public final void a() {
        InputStream input = null;
        c_2 provider;
        try {
            // A missing asset is fatal, and the exception names the path.
            input = application.getAssets().open(dataPath);
            provider = new c_2(input);
        } catch (IOException e) {
            throw new IllegalStateException(dataPath + " missing from assets", e);
        } finally {
            // The stream is closed even when building the provider fails, and a failed close is
            // ignored.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    // Do nothing
                }
            }
        }
        // Runs only after the stream is closed, so the provider must already hold what it read.
        i_2.d(provider);
    }

}
