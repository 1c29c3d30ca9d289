package com.zaltaria.tourguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.google.android.material.textfield.TextInputLayout;
import com.zaltaria.tourguide.api.ApiInterface;
import com.zaltaria.tourguide.api.RestClient;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.utils.PrefsManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.TourServer;

/** Base of the app's tests: the server replacement runs on 127.0.0.1:8089 as the app's setting names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        TourServer.start(8089);
    }

    /** What a device's merged manifest does at start: library content providers are created. */
    @Before
    public void installProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zaltaria.tourguide.com.squareup.picasso");
    }

    /**
     * Registers a new user with the server and, after the app's start, signs in through the Login
     * screen as a user does;
     * returns the user's email (password "secret1").
     */
    public static String signIn() {
        String email = "user" + System.nanoTime() + "@example.com";
        try {
            RestClient.getInstance().getApiInterface()
                    .registerresponse(email, "secret1", "secret1", "Test User", "9876543210", "Pune", "en").execute();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((TextInputLayout) login.findViewById(R.id.txtlayoutUserIdLogin)).getEditText().setText(email);
        ((TextInputLayout) login.findViewById(R.id.txtlayoutPasswordIdLogin)).getEditText().setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        settle();
        if (PrefsManager.readStringPrefsVal(PrefsManager.TOKEN) == null) throw new AssertionError("not signed in");
        return email;
    }

    /** The package screen as a package row (PackageAdapter) opens it, after the package's reply. */
    public static PackageDetailActivity openPackage(int pid) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class)
                .putExtra("SENDER_KEY", "PackageAdapter").putExtra("pid", pid);
        PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class, open).setup().get();
        settle();
        return detail;
    }

    /** Starts the activity that from asked for, which must be a type, and waits for its replies. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return next;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Runs the main looper until every request the app made has had its reply delivered. */
    public static void settle() {
        Dispatcher dispatcher = dispatcher();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("requests still running");
    }

    private static Dispatcher dispatcher() {
        return ((OkHttpClient) retrofit().callFactory()).dispatcher();
    }

    private static Retrofit retrofit() {
        try {
            Object handler = Proxy.getInvocationHandler(RestClient.getInstance().getApiInterface());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            return (Retrofit) retrofit.get(handler);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Points the app's client at a path the server has no page for, so every reply is a 404 with
     * an HTML page, as a gateway's error page is; close() points it back.
     */
    public static AutoCloseable htmlErrorPages() throws ReflectiveOperationException {
        return swap(retrofit().newBuilder().baseUrl("http://127.0.0.1:8089/gateway/"));
    }

    /** Holds every request until close(), as a slow network does; close() also puts the app's client back. */
    public static AutoCloseable slowReplies() throws ReflectiveOperationException {
        CountDownLatch open = new CountDownLatch(1);
        AutoCloseable back = swap(retrofit().newBuilder().client(((OkHttpClient) retrofit().callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    try {
                        open.await();
                    } catch (InterruptedException e) {
                        throw new java.io.InterruptedIOException();
                    }
                    return chain.proceed(chain.request());
                }).build()));
        return () -> {
            open.countDown();
            back.close();
        };
    }

    /** Gives the app (RestClient and TourGuideApi) the interface that client builds; close() gives its own back. */
    private static AutoCloseable swap(Retrofit.Builder client) throws ReflectiveOperationException {
        Field field = RestClient.class.getDeclaredField("apiInterface"), cached = TourGuideApi.class.getDeclaredField("apiService");
        field.setAccessible(true);
        cached.setAccessible(true);
        ApiInterface own = RestClient.getInstance().getApiInterface(), other = client.build().create(ApiInterface.class);
        field.set(RestClient.getInstance(), other);
        cached.set(null, other);
        return () -> {
            field.set(RestClient.getInstance(), own);
            cached.set(null, own);
        };
    }

    /** A list showing adapter's rows. */
    public static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        return list;
    }

    /** Binds row pos in holder, as scrolling does when it reuses a row; a null holder is made new. */
    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder bind(RecyclerView list, RecyclerView.ViewHolder holder, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        if (holder == null) holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder;
    }
}
