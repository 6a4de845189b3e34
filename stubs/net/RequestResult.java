// Stand-in for the HTTP library's reply listeners.
package net;

public class RequestResult {

    public interface ResponseHandler {
        void onResponse(Object response);
    }

    public interface ErrorHandler {
        void onError(RequestError error);
    }
}
