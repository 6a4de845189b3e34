// Stand-in for the HTTP library's failure kinds. An HTTP error status.
package net;

public class ServerFailure extends RequestError {

    public ServerFailure(Throwable cause) {
        super(cause);
    }
}
