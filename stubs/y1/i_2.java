// Stand-in for the HTTP library's string request: method 0 is GET, 1 is POST.
package y1;

import net.RequestResult;

public class i_2 {
    public final int method;
    public final String url;
    public final RequestResult.ResponseHandler responseHandler;
    public final RequestResult.ErrorHandler errorHandler;

    public i_2(int method, String url, RequestResult.ResponseHandler responseHandler, RequestResult.ErrorHandler errorHandler) {
        this.method = method;
        this.url = url;
        this.responseHandler = responseHandler;
        this.errorHandler = errorHandler;
    }
}
