package base

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.PrettyFormatStrategy

/**
 * The app's Logger adapter: pretty-printed logs written to logcat.
 */
class AppLogAdapter : AndroidLogAdapter(
    PrettyFormatStrategy.newBuilder().logStrategy(LogcatLogStrategy()).build()
)
