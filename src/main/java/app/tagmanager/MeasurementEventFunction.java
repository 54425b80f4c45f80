/*
 * Sends a named measurement event with optional parameters to a measurement service, tagged with
 * the current container's id and load time. The function returns undefined whether or not the call
 * succeeds.
 */
package app.tagmanager;

import android.os.Bundle;
import android.os.RemoteException;

import app.util.MeasurementService;
import common.Checks;
import runtime.EvaluationContext;
import service.ServiceConfig;

public final class MeasurementEventFunction extends MacroFunction {

  public final MeasurementService service;
  public final ServiceConfig config;

  public MeasurementEventFunction(MeasurementService service, ServiceConfig config) {
    this.service = service;
    this.config = config;
  }

  @Override public Value<?> invoke(EvaluationContext evaluationContext, Value<?>... values) {
    Checks.checkArgument(values.length == 1 || values.length == 2);
    Checks.checkArgument(values[0] instanceof MacroName);
    // A missing second argument means the event has no parameters, and the service then receives a
    // null bundle.
    Value<?> eventParams = values.length > 1 ? values[1] : ControlValue.UNDEFINED;
    Checks.checkArgument(eventParams == ControlValue.UNDEFINED
        || eventParams instanceof MapValue);
    // The service config's container must be a Container, otherwise the cast throws.
    Container container = (Container) config.container;
    ContainerInfo containerInfo = container.info;
    String eventName = ((MacroName) values[0]).name;
    Bundle params = eventParams == ControlValue.UNDEFINED ? null : ValueUtils.toBundle(((MapValue) eventParams).entries);
    try {
      String containerId = containerInfo.containerId;
      service.logEvent(containerInfo.loadTime.getTime(), params, containerId, eventName);
    } catch (RemoteException e) {
      String msg = "Error calling measurement proxy:" + e.getMessage();
      Logs.error(msg);
    }
    return ControlValue.UNDEFINED;
  }
}
