package crashlytics.filter;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * Accepts files whose names start with "event". In mode 0 every such file is accepted;
 * in any other mode names ending in "_" are skipped.
 */
public final class EventFileFilter implements FilenameFilter {
  /**
   * Selects the filter rule: 0 accepts every "event" file, any other value also rejects names
   * ending in "_".
   */
  public final int mode;
  public EventFileFilter(int mode) {
    this.mode = mode;
  }
  @Override
  public final boolean accept(File dir, String filename) {
    switch (mode) {
      case 0: {
        // The charset is read but unused; both branches decide on the file name alone.
        Charset charset = CrashlyticsReportPersistence.e;
        return filename.startsWith("event");
      }
      default: {
        Charset charset = CrashlyticsReportPersistence.e;
        return filename.startsWith("event")
            && !filename.endsWith("_");
      }
    }
  }
}
