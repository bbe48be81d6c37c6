package com.raltavik.xyt

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.HttpManager
import com.raltavik.xyt.stubs.backend.BackendStub
import org.robolectric.Robolectric
import okhttp3.Interceptor
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** The backend stand-in, started once a JVM; the app reads its address from xyt.web.host before constData loads. */
object Backend {
    /** What ended a thread other than the test's own (on a phone it ends the app); waitUntil fails the test with it. */
    @Volatile var uncaught: Throwable? = null

    val stub: BackendStub by lazy {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Exception in thread \"${t.name}\""); e.printStackTrace(); uncaught = uncaught ?: e }
        BackendStub.start().also { System.setProperty("xyt.web.host", it.baseUrl()) }
    }
}

/** Runs the main looper until [done] holds; network answers arrive on OkHttp's threads. */
fun waitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        Backend.uncaught?.let { Backend.uncaught = null; throw AssertionError("a thread other than the test's ended", it) }
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** Lets [ms] of real time pass with the main looper running, for answers the screen shows no sign of awaiting. */
fun settle(ms: Long = 1500) {
    val end = System.currentTimeMillis() + ms
    waitUntil(ms + 5_000) { System.currentTimeMillis() > end }
}

/** What a login leaves on the phone (LoginActivity stores the answer's mobile and password under these keys). */
fun rememberLogin(phone: String, password: String) {
    Backend.stub // before constData loads, so the app is pointed at the stand-in
    val context = RuntimeEnvironment.getApplication()
    SharedPreferencesUtil().putString(constData.instance.COOKIE_KEY_USERPHONE, phone, context)
    SharedPreferencesUtil().putString(constData.instance.COOKIE_KEY_USERPASSWORD, password, context)
}

/** Starts the app at its launcher and follows it to MainActivity, as a person opening the app does. */
fun startApp(): MainActivity {
    Backend.stub
    val launcher = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
    val welcome = launcher.get()
    var next: Intent? = null
    waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        next = shadowOf(welcome).nextStartedActivity
        next != null
    }
    check(next!!.component!!.className == MainActivity::class.java.name) { "the launcher went to ${next!!.component}" }
    launcher.pause().stop().destroy() // what Android does after finish(): the launcher's other timer ends with it
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    settle()
    return main
}

/** Runs [action] while each of the app's requests to [path] first does [first]: a wait, or a throw as a dropped connection throws. */
fun network(path: String, first: () -> Unit, action: () -> Unit) {
    val http = HttpManager.instace()
    http.addInterceptor(arrayListOf(Interceptor { if (it.request().url().encodedPath() == path) first(); it.proceed(it.request()) }))
    http.initHttpClient()
    try { action() } finally { http.addInterceptor(arrayListOf()); http.initHttpClient() }
}

/** Waits, without running the main looper, until OkHttp has no call running: what the answers posted to the screen has not run yet. */
fun networkDone() {
    val calls = HttpManager.instace().httpClient!!.dispatcher()
    val end = System.currentTimeMillis() + 20_000
    while (calls.runningCallsCount() > 0) { check(System.currentTimeMillis() < end) { "timed out waiting" }; Thread.sleep(20) }
}

fun offline(path: String, action: () -> Unit) = network(path, { throw IOException("offline") }, action)

/** Runs [action] while the app's requests to [path] wait (a slow network); they go on when it ends. */
fun held(path: String, action: () -> Unit) {
    val gate = CountDownLatch(1)
    network(path, { gate.await() }) { try { action() } finally { gate.countDown() } }
}
