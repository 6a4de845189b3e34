// Stand-in for the HTTP library's failure kinds. Any other failure.
package net;

public class UnreportedError extends RequestError {

    public UnreportedError(Throwable cause) {
        super(cause);
    }
}
