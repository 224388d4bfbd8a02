/*
 * Checks TextContentPresenter against a real HTTP server on the loopback interface. setUp binds a
 * JDK HttpServer to a free port, points RetrofitUtils at it and attaches a recording FakeView;
 * each test sets the canned reply, calls getTextContent and pumps the main looper until the view
 * records a callback. The handler runs on the server's thread and stores the request URI and the
 * Authorization and system-info headers into volatile fields that the test thread reads
 * afterwards.
 */
package com.welravik.zujiya.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garlezo.rxnet.RetrofitUtils;
import com.sun.net.httpserver.HttpServer;
import com.welravik.zujiya.App;
import com.welravik.zujiya.bean.TextContentBean;
import com.welravik.zujiya.contract.TextContentContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.ScopeProvider;

/**
 * A presenter request through RetrofitClient to a local server, back to the View callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextContentPresenterTest {
    private HttpServer server;
    /**
     * Each test sets this before making its request; the handler reads it when the request
     * arrives.
     */
    private volatile String reply;
    private volatile String requestLine;
    private volatile String authorization;
    private volatile String systemInfo;

    private final FakeView view = new FakeView();
    private final TextContentPresenter presenter = new TextContentPresenter();

    @Before
    public void setUp() throws Exception {
        // Clears the static App fields, since they outlive a single test; with an empty bearer, no
        // Authorization header arrives, as code4005ReachesReLogin asserts.
        App.bearer = "";
        App.systemInfo = "";
        // Port 0 makes the system choose a free port, which is read back below to build the host.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requestLine = exchange.getRequestURI().toString();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            systemInfo = exchange.getRequestHeaders().getFirst("system-info");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count, so replies holding
            // Chinese text are sent whole.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The port differs on every run, so the host is set in each setUp, before the view is
        // attached and any request is made.
        RetrofitUtils.setHost("http://127.0.0.1:" + server.getAddress().getPort());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for exchanges still open.
        server.stop(0);
    }

    @Test
    public void successReachesViewWithDecodedBean() {
        App.bearer = "Bearer abc";
        App.systemInfo = "{\"os\":\"Android\"}";
        reply = "{\"code\":200,\"message\":\"ok\",\"data\":{\"content\":\"<p>协议</p>\",\"remark\":\"r1\"}}";

        presenter.getTextContent("privacy");
        waitFor(() -> view.content != null);

        assertEquals("<p>协议</p>", view.content.getContent());
        assertEquals("r1", view.content.getRemark());
        // The argument arrives as the name query parameter on the agreement path.
        assertEquals("/api/v1/android/agreement/index?name=privacy", requestLine);
        assertEquals("Bearer abc", authorization);
        assertEquals("{\"os\":\"Android\"}", systemInfo);
    }

    @Test
    public void code4005ReachesReLogin() {
        // Code 4005 with null data must lead to reLogin alone, with no success callback.
        reply = "{\"code\":4005,\"message\":\"login expired\",\"data\":null}";

        presenter.getTextContent("privacy");
        waitFor(() -> view.reLogins > 0);

        assertEquals(1, view.reLogins);
        assertEquals(null, view.content);
        assertEquals(null, authorization);
    }

    /** The result hops to io and back to the main looper: run the looper until it arrives. */
    private static void waitFor(BooleanSupplier done) {
        // Polls for up to 5 seconds: each pass idles the main looper so posted callbacks run, then
        // sleeps 10 ms to let the io thread work.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so running out of time fails with this message.
        assertTrue("no callback within 5 s", done.getAsBoolean());
    }

    /**
     * Records what the presenter delivers: the bean on success and counts of reLogin and failure
     * calls; the loading and error hooks do nothing.
     */
    private static class FakeView implements TextContentContract.View {
        TextContentBean content;
        int reLogins;
        int failures;

        @Override
        public void getTextContentSuccess(TextContentBean text_content_bean) {
            // Fails the test at once if the presenter passes a null bean on success.
            assertNotNull(text_content_bean);
            content = text_content_bean;
        }

        @Override
        public void getTextContentFailed() {
            failures++;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onError(String message) {
        }

        @Override
        public void reLogin() {
            reLogins++;
        }

        @Override
        public <T> AutoDisposeConverter<T> bindAutoDispose() {
            // The UNBOUND scope never disposes the subscription, since there is no lifecycle in
            // this test to end it.
            return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        }
    }
}
