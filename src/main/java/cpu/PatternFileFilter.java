/*
 * Accepts files whose bare name fully matches the given regex; CpuBoundThreadPool uses it to count
 * core directories.
 */
package cpu;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter {
   public final Pattern pattern;

   public PatternFileFilter(Pattern pattern) {
      this.pattern = pattern;
   }

   @Override
   public final boolean accept(File file) {
      // matches() needs the whole name to match, so cpu[0-9]+ accepts cpu12 but rejects cpufreq.
      return this.pattern.matcher(file.getName()).matches();
   }
}
