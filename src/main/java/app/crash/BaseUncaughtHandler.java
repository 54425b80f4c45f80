/*
 * Abstract base that joins DispatcherBase with the DelaySupport interface and declares no members
 * of its own.
 */
package app.crash;

import coroutines.DelaySupport;
import coroutines.DispatcherBase;

public abstract class BaseUncaughtHandler extends DispatcherBase implements DelaySupport {
}
