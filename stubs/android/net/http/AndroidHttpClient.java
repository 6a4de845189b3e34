// Plain stand-in for Android's legacy HTTP client, which the framework on the class path no longer
// holds. The HTTP library names it only for Android versions before 2.3, so the JVM's verifier
// needs the class; nothing here creates one.
package android.net.http;

import org.apache.http.client.HttpClient;

public abstract class AndroidHttpClient implements HttpClient {
}
