// Stand-in for the HTTP library's request queue: each request is sent off the main thread and its
// reply or error handed to its handlers on the main thread. The system property server.base, such
// as http://127.0.0.1:8089, replaces each URL's scheme and host.
package y1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import net.ConnectionError;
import net.RequestError;
import net.ServerFailure;
import net.TimeoutFailure;
import net.UnreportedError;

public class k_2 {
    public static final int TIMEOUT_MS = 3000;
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    // Requests whose reply or error is not yet posted to the main thread
    public static final AtomicInteger pending = new AtomicInteger();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static k_2 a(Context context) {
        return new k_2();
    }

    public void a(final i_2 request) {
        pending.incrementAndGet();
        executor.execute(() -> {
            try {
                final String body = send(request);
                this.mainHandler.post(() -> request.responseHandler.onResponse(body));
            } catch (final RequestError error) {
                this.mainHandler.post(() -> request.errorHandler.onError(error));
            } finally {
                pending.decrementAndGet();
            }
        });
    }

    public static String send(i_2 request) throws RequestError {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target(request.url)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
            if (request.method == 1) {
                connection.setDoOutput(true);
                connection.getOutputStream().close();
            }
            try {
                if (connection.getResponseCode() >= 400) {
                    throw new ServerFailure(new IOException("HTTP " + connection.getResponseCode()));
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    return out.toString(StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        } catch (UnknownHostException | ConnectException e) {
            throw new ConnectionError(e);
        } catch (SocketTimeoutException e) {
            throw new TimeoutFailure(e);
        } catch (IOException | RuntimeException e) {
            throw new UnreportedError(e);
        }
    }

    // The URL with its scheme and host replaced by server.base, when that is set
    public static String target(String url) {
        String base = System.getProperty("server.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        return base + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}
