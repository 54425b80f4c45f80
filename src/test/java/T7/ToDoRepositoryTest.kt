package T7

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.telrelia.app.model.LocalDateJsonAdapter
import jp.telrelia.app.model.manage.OneStopStatus
import jp.telrelia.app.model.manage.ToDoCheckType
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.threeten.bp.LocalDate
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.ApiServerStub

/** The manage tab's to-do list through the app's ToDoRepository and its Moshi models, against the API stand-in. */
class ToDoRepositoryTest {
    @Before fun start() = ApiServerStub.start()
    @After fun stop() = ApiServerStub.stop()

    private var token: String? = null

    private fun retrofit(): Retrofit {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).add(OneStopStatus.JsonAdapter())
            .add(LocalDate::class.java, LocalDateJsonAdapter()).build()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build()
        return Retrofit.Builder().baseUrl("http://127.0.0.1:${ApiServerStub.PORT}/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    private fun login() {
        // The login answer carries the token beside the result, where the app's interceptors read it
        val login = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${ApiServerStub.PORT}/login")
            .post(FormBody.Builder().add("login_id", ApiServerStub.LOGIN_ID).add("password", ApiServerStub.PASSWORD).build()).build()).execute()
        token = Moshi.Builder().build().adapter(Map::class.java).fromJson(login.body!!.string())!!["token"] as String
    }

    @Test
    fun toDoListShowsTheYearsUnappliedOrdersAndKeepsTheCheckMark() {
        val retrofit = retrofit()
        login()
        val repository = ToDoRepository(retrofit)

        val todo = repository.fetchToDo("2024").blockingGet()
        assertEquals(listOf("北海道紋別市"), todo.todoList.map { it.shopName })
        assertEquals(listOf("9001", "9002"), todo.todoList.single().orders.map { it.orderId })
        assertEquals(false, todo.taxReturnCompleteCheck)
        assertEquals(OneStopStatus.Enable, repository.fetchOneStopCheck("2024").blockingGet().oneStopStatus)

        repository.updateCheck(ToDoCheckType.FinalReturnFixed, "2024", true).blockingAwait()
        assertEquals(true, repository.fetchToDo("2024").blockingGet().taxReturnCompleteCheck)
        assertEquals(emptyList<Any>(), repository.fetchToDo("2023").blockingGet().todoList)
    }

    /** An order whose one-stop status is set (here: applied on paper) leaves the to-do list; set back, it returns. */
    @Test
    fun changingAnOrdersStatusTakesItOffTheToDoList() {
        val retrofit = retrofit()
        login()
        val statuses = app.api2.OneStopStatusRepository(retrofit)
        val todo = ToDoRepository(retrofit)
        try {
            statuses.updateApplicationStatus("2024", 9001L, jp.telrelia.app.model.onestop.OneStopApplicationStatus.DOCUMENT_COMPLETED).blockingAwait()
            assertEquals(listOf("9002"), todo.fetchToDo("2024").blockingGet().todoList.single().orders.map { it.orderId })
        } finally {
            statuses.updateApplicationStatus("2024", 9001L, jp.telrelia.app.model.onestop.OneStopApplicationStatus.NO_APPLICATION).blockingAwait()
        }
        assertEquals(listOf("9001", "9002"), todo.fetchToDo("2024").blockingGet().todoList.single().orders.map { it.orderId })
    }
}
