// Stand-in for the HTTP library's failure kinds. No answer in time.
package net;

public class TimeoutFailure extends RequestError {

    public TimeoutFailure(Throwable cause) {
        super(cause);
    }
}
