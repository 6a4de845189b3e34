// Stand-in for the HTTP library's failure kinds. No host, or the connection refused.
package net;

public class ConnectionError extends RequestError {

    public ConnectionError(Throwable cause) {
        super(cause);
    }
}
