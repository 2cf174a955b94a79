/*
 * Sends a JSON body by POST and returns the trimmed reply text, using one lazily built
 * DefaultHttpClient for all calls. Any failure becomes an HttpException carrying a user-facing
 * message, which ResponseParser catches and records in the response.
 */
package unnamed;

import java.net.SocketException;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

	/**
	 * Built on first use by getClient and then reused. Its ThreadSafeClientConnManager lets
	 * several RequestTask threads post through it at once.
	 */
	private static DefaultHttpClient client = null;

	public static String post(String url, String body) throws HttpException {
		HttpClient client = getClient();
		HttpPost request = null;
		try {
			request = new HttpPost(url);
			// The body is encoded as UTF-8 and labelled application/json, and the reply is decoded
			// as UTF-8 below.
			StringEntity entity = new StringEntity(body, "UTF-8");
			entity.setContentEncoding("UTF-8");
			entity.setContentType("application/json");

			request.setEntity(entity);
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				request.abort();
			}
			return EntityUtils.toString(response.getEntity(), "utf-8").trim();
		} catch (SocketException se) {
			se.getStackTrace();
			throw new HttpException("网络不给力，请重试");
		} catch (Exception e) {
			e.getStackTrace();
			throw new HttpException("未知错误");
		}
	}

	private static HttpClient getClient() {
		if (client != null) {
			return client;
		} else {

			BasicHttpParams params = new BasicHttpParams();
			// All three limits are 20000 ms: 20 s to connect, 20 s of socket silence while
			// reading, and 20 s to obtain a pooled connection.
			HttpConnectionParams.setConnectionTimeout(params, 20000);
			HttpConnectionParams.setSoTimeout(params, 20000);
			ConnManagerParams.setTimeout(params, 20000);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// Plain http is registered on port 80 and https on 443 with the default SSL socket
			// factory.
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			client = new DefaultHttpClient(cm, params);
			return client;
		}
	}
}
