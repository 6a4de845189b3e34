// Stand-in for the HTTP library's request failure; its subclasses tell the kinds apart.
package net;

public class RequestError extends Exception {

    public RequestError(Throwable cause) {
        super(cause);
    }
}
