package unnamed;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.welmetro.netimpl.dagger.JavaNetModule;

import java.io.IOException;

/**
 * Writes to the type endpoint (on any host) need the CSRF header that matches the csrftoken cookie;
 * a request on that path which carries the session cookie but not the header gets it from the cookie.
 * Every other request passes unchanged.
 */
public class AuthHeaderInterceptor implements Interceptor {
    public static final String CSRF_HEADER = "X-CSRFToken";
    public static final String CSRF_COOKIE = "csrftoken=";

    public final JavaNetModule module;
    public final String typePath;

    public AuthHeaderInterceptor(JavaNetModule module, String typePath) {
        this.module = module;
        this.typePath = typePath;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookie = request.header("Cookie");
        if (request.url().getPath().startsWith(typePath) && cookie != null
                && request.header(CSRF_HEADER) == null) {
            for (String part : cookie.split(";")) {
                part = part.trim();
                if (part.startsWith(CSRF_COOKIE)) {
                    request = request.newBuilder().header(CSRF_HEADER, part.substring(CSRF_COOKIE.length())).build();
                }
            }
        }
        return chain.proceed(request);
    }
}
