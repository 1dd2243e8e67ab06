package app.location.request;

import app.core.SdkCore;

/**
 * A network-location request form: its URL and body are built from the request's values.
 */
public abstract class BaseRequest {

    protected abstract String buildUrl(LocationInfo response, boolean isTestHost, boolean isHttps);

    protected abstract byte[] buildBody(LocationInfo response) throws Exception;

    /**
     * Builds the request's URL and body and posts it; the handler gets the answer.
     */
    public void send(LocationInfo request, boolean isTestHost, boolean isHttps, LocationRequestHandler handler) throws Exception {
        request.path = buildUrl(request, isTestHost, isHttps);
        request.body = buildBody(request);
        request.setPost();
        SdkCore.getHttpClient().post(request, handler);
    }
}
