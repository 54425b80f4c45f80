/*
 * Builds the SDK's core dependency container from the setup parameter, registering each service by
 * interface type and an optional string key. Most entries pair a factory with singleton. Factories
 * receive an IDiResolver and pull their own dependencies from it, which forms a chain:
 * CoreTaskManager needs ApiBasicInfo, IUserInfo, IRequestManager and IApiClient; ApiClient needs
 * the HTTP client and both Handlers; ApiBasicInfo needs the account, device info, app info and
 * loaded components. Components are loaded during construction, and each one is also registered
 * under its own class. The connection HandlerThread has a disposer that stops it.
 */
package jp.co.elviro.rtoaster.core.model

import android.app.Application
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.view.WindowManager
import androidx.core.content.ContextCompat
import jp.co.elviro.rtoaster.core.component.ComponentBase
import jp.co.elviro.rtoaster.core.component.ComponentLoader
import jp.co.elviro.rtoaster.core.component.IComponentLoader
import jp.co.elviro.rtoaster.core.data.ApiBasicInfo
import jp.co.elviro.rtoaster.core.data.AppInfo
import jp.co.elviro.rtoaster.core.data.DeviceInfo
import jp.co.elviro.rtoaster.core.data.IRtoasterComponents
import jp.co.elviro.rtoaster.core.data.RtoasterAccount
import jp.co.elviro.rtoaster.core.data.RtoasterComponents
import jp.co.elviro.rtoaster.core.data.RtoasterSetupParameter

class CoreDiContainer(parameter: RtoasterSetupParameter) : DiContainer(DI_KEY_CORE_DI_CONTAINER) {
  companion object {
    const val DI_KEY_CORE_DI_CONTAINER = "core.CoreDiContainer"
    /**
     * Two Handler registrations share the Handler type and are told apart only by these keys.
     * DI_KEY_CONNECTION_THREAD is reused for the HandlerThread, which differs from its Handler by
     * type.
     */
    const val DI_KEY_MAIN_THREAD = "core.MainThread"
    const val DI_KEY_CONNECTION_THREAD = "core.ConnectionThread"
  }

  /**
   * Values taken from the parameter are captured here once, so later resolutions return these same
   * objects.
   */
  init {
    val application = parameter.application
    register(Application::class.java).factory(Application::class.java) { application }.singleton()

    // The main-thread Handler is created eagerly, and its factory returns this one instance.
    val mainHandler = Handler(Looper.getMainLooper())
    register(Handler::class.java, DI_KEY_MAIN_THREAD)
      .factory(Handler::class.java) { mainHandler }
      .singleton()

    // CoreTaskManager's dependencies are registered further down. Its factory looks them up
    // through the resolver it is handed rather than capturing them here.
    register(ICoreTaskManager::class.java)
      .factory(CoreTaskManager::class.java, CoreTaskManagerFactory.instance)
      .singleton()

    // The account is built from the tracking id and credentials in the parameter, and this same
    // instance is handed to every caller.
    val account = RtoasterAccount(parameter.trackingId, parameter.userName, parameter.password)
    register(RtoasterAccount::class.java)
      .factory(RtoasterAccount::class.java) { account }
      .singleton()

    register(DeviceInfo::class.java)
      .factory(DeviceInfo::class.java, DeviceInfoFactory.instance)
      .singleton()

    register(AppInfo::class.java)
      .factory(AppInfo::class.java, AppInfoFactory.instance)
      .singleton()

    register(IRtoasterPreferences::class.java)
      .factory(RtoasterPreferences::class.java, RtoasterPreferencesFactory.instance)

    register(IUserInfo::class.java)
      .factory(UserInfo::class.java) {
        // UserInfo combines the preferences resolved from the container with the default
        // authorization status taken from the setup parameter.
        UserInfo(it.resolve(IRtoasterPreferences::class.java, ""), parameter.defaultConnectionAuthorizationStatus)
      }
      .singleton()

    register(ApiBasicInfo::class.java)
      .factory(ApiBasicInfo::class.java, ApiBasicInfoFactory.instance)
      .singleton()

    // The disposer quits this thread when the entry is disposed. The connection Handler below
    // depends on this thread's looper.
    register(HandlerThread::class.java, DI_KEY_CONNECTION_THREAD)
      .factory(HandlerThread::class.java, ConnectionThreadFactory.instance)
      .dispose(ConnectionThreadDisposer.instance)
      .singleton()

    register(Handler::class.java, DI_KEY_CONNECTION_THREAD)
      .factory(Handler::class.java, ConnectionHandlerFactory.instance)
      .singleton()

    val httpClientClass = HttpClient::class.java
    register(IHttpClient::class.java)
      .factory(HttpClient::class.java) { httpClientClass.newInstance() }
      .singleton()

    register(IHttpClient::class.java)
      .factory(HttpClient::class.java, HttpClientFactory.instance)
      .singleton()

    register(IApiClient::class.java)
      .factory(ApiClient::class.java, ApiClientFactory.instance)
      .singleton()

    register(IRequestManager::class.java)
      .factory(RequestManager::class.java, RequestManagerFactory.instance)
      .singleton()

    // Loading runs before RtoasterComponents is built, so allComponents is already filled when it
    // is read.
    val componentLoader = ComponentLoader()
    componentLoader.loadComponents()

    register(IComponentLoader::class.java)
      .factory(ComponentLoader::class.java) { componentLoader }
      .singleton()

    val rtoasterComponents = RtoasterComponents(componentLoader.allComponents)

    register(IRtoasterComponents::class.java)
      .factory(RtoasterComponents::class.java) { rtoasterComponents }
      .singleton()

    // Each loaded component is also registered under its own class.
    for (component in rtoasterComponents.components) {
      // The unchecked cast lets each concrete component class serve as a Class<ComponentBase> key.
      // Resolving that class returns the same instance held in rtoasterComponents.
      @Suppress("UNCHECKED_CAST")
      register(component.javaClass as Class<ComponentBase>)
        .factory(ComponentBase::class.java) { component }
        .singleton()
    }
  }

  private class HttpClientFactory : (IDiResolver) -> HttpClient {
    /**
     * HttpClient takes no dependencies, so the resolver is ignored.
     */
    override fun invoke(resolver: IDiResolver): HttpClient = HttpClient()

    companion object {
      val instance = HttpClientFactory()
    }
  }

  private class ApiClientFactory : (IDiResolver) -> ApiClient {
    /**
     * The connection Handler is passed before the main Handler. Both come from the same type and
     * differ only by key, so swapping the keys would swap the threads.
     */
    override fun invoke(resolver: IDiResolver): ApiClient =
      ApiClient(
        resolver.resolve(IHttpClient::class.java, ""),
        resolver.resolve(Handler::class.java, DI_KEY_CONNECTION_THREAD),
        resolver.resolve(Handler::class.java, DI_KEY_MAIN_THREAD)
      )

    companion object {
      val instance = ApiClientFactory()
    }
  }

  private class RequestManagerFactory : (IDiResolver) -> RequestManager {
    override fun invoke(resolver: IDiResolver): RequestManager =
      RequestManager(resolver.resolve(IUserInfo::class.java, ""))

    companion object {
      val instance = RequestManagerFactory()
    }
  }

  private class CoreTaskManagerFactory : (IDiResolver) -> CoreTaskManager {
    override fun invoke(resolver: IDiResolver): CoreTaskManager =
      CoreTaskManager(
        resolver.resolve(ApiBasicInfo::class.java, ""),
        resolver.resolve(IUserInfo::class.java, ""),
        resolver.resolve(IRequestManager::class.java, ""),
        resolver.resolve(IApiClient::class.java, ""))

    companion object {
      val instance = CoreTaskManagerFactory()
    }
  }

  private class DeviceInfoFactory : (IDiResolver) -> DeviceInfo {
    /**
     * Screen size depends on the API level. On R (API 30) and later, the current window bounds are
     * used. Earlier versions use the default display's real size.
     */
    override fun invoke(resolver: IDiResolver): DeviceInfo {
      val application = resolver.resolve(Application::class.java, "")

      val appWindowsManager = ContextCompat.getSystemService(application, WindowManager::class.java)
      var size: Size? = null

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds: Rect? = appWindowsManager?.currentWindowMetrics?.bounds
        // For example, bounds of 1080 by 2400 give Size(1080, 2400).
        bounds?.let {
          size = Size(it.width(), it.height())
        }
      } else {
        appWindowsManager?.defaultDisplay?.let {
          val p = Point()
          it.getRealSize(p)
          size = Size(p.x, p.y)
        }
      }

      // If the window manager, its metrics or its display is unavailable, size stays null and the
      // device size becomes 0 by 0.
      val deviceSize: Size = size ?: Size(0, 0)

      // The platform name is fixed as "Android". The rest comes from Build: the release string,
      // the SDK integer, the model and the device name.
      return DeviceInfo(
        "Android",
        Build.VERSION.RELEASE,
        Build.VERSION.SDK_INT,
        Build.MODEL,
        Build.DEVICE,
        deviceSize
      )
    }

    companion object {
      val instance = DeviceInfoFactory()
    }
  }

  private class AppInfoFactory : (IDiResolver) -> AppInfo {
    override fun invoke(resolver: IDiResolver): AppInfo {
      val application = resolver.resolve(Application::class.java, "")
      // Flags of 0 request no extra package data. A null versionName is stored as an empty string.
      val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
      return AppInfo(application.packageName, packageInfo.versionName ?: "")
    }

    companion object {
      val instance = AppInfoFactory()
    }
  }

  private class RtoasterPreferencesFactory : (IDiResolver) -> RtoasterPreferences {
    override fun invoke(resolver: IDiResolver): RtoasterPreferences =
      RtoasterPreferences(resolver.resolve(Application::class.java, ""))

    companion object {
      val instance = RtoasterPreferencesFactory()
    }
  }

  private class ApiBasicInfoFactory : (IDiResolver) -> ApiBasicInfo {
    /**
     * Resolving this pulls in the account, device info, app info and component list, so creating
     * it also creates those singletons.
     */
    override fun invoke(resolver: IDiResolver): ApiBasicInfo =
      ApiBasicInfo(
        // The Rtoaster proxy cannot be had here: requests go to its stand-in under the API
        // stand-in on this machine (stubs/server/RtoasterServerStub).
        Uri.parse("http://127.0.0.1:18080/rtoaster/"),
        "v5",
        resolver.resolve(RtoasterAccount::class.java, ""),
        resolver.resolve(DeviceInfo::class.java, ""),
        resolver.resolve(AppInfo::class.java, ""),
        resolver.resolve(IRtoasterComponents::class.java, ""))

    companion object {
      val instance = ApiBasicInfoFactory()
    }
  }

  private class ConnectionThreadFactory : (IDiResolver) -> HandlerThread {
    override fun invoke(resolver: IDiResolver): HandlerThread {
      val thread = HandlerThread("Rtoaster Connection")
      // The thread is started before it is returned. HandlerThread.getLooper returns null for a
      // thread that is not alive, so ConnectionHandlerFactory needs it running.
      thread.start()

      return thread
    }

    companion object {
      val instance = ConnectionThreadFactory()
    }
  }

  private class ConnectionThreadDisposer : (HandlerThread) -> Unit {
    override fun invoke(thread: HandlerThread) {
      // quit stops the looper and discards any messages still queued, so pending connection work
      // does not run.
      thread.quit()
    }

    companion object {
      val instance = ConnectionThreadDisposer()
    }
  }

  private class ConnectionHandlerFactory : (IDiResolver) -> Handler {
    override fun invoke(resolver: IDiResolver): Handler {
      val thread = resolver.resolve(HandlerThread::class.java, DI_KEY_CONNECTION_THREAD)
      // Work posted to this Handler runs on the connection thread's looper rather than on the main
      // thread.
      return Handler(thread.looper)
    }

    companion object {
      val instance = ConnectionHandlerFactory()
    }
  }
}
