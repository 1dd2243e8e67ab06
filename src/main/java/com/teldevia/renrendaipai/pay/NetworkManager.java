/*
 * Downloads a URL to a local file with blocking I/O. Construction replaces the process-wide
 * default HTTPS hostname verifier with one that delegates to the previous default. Before
 * connecting, each download checks whether the active network is mobile and, if so, routes through
 * the system default HTTP proxy when one is set.
 */
package com.teldevia.renrendaipai.pay;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 网络请求操作类
 */
public class NetworkManager {

	Context         context;

	@SuppressWarnings("unused")
	static final String  TAG             = "NetworkManager";

	/**
	 * Both limits are in milliseconds, so connecting and each read may each take up to 30 seconds.
	 */
	private int             connectTimeout = 30000;
	private int             readTimeout    = 30000;

	/**
	 * Set by configureProxy only on a mobile network with a default proxy host; downloadFile
	 * connects directly while it is null.
	 */
	Proxy                   proxy    		= null;

	public NetworkManager(Context context) {
		this.context = context;

		// The default verifier is static, so this affects every HTTPS connection opened later in
		// the process, not just this instance.
		configureHostnameVerifier();
	}

	/**
	 * 判断当前网络环境，移动网络时使用系统默认代理
	 */
	@SuppressWarnings("deprecation")
	private void configureProxy() {
		proxy = null;
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		// 当前不处于移动网络的话就不设置代理了
		if (networkInfo != null && networkInfo.isAvailable()
				&& networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

			String proxyHost = android.net.Proxy.getDefaultHost();
			int proxyPort    = android.net.Proxy.getDefaultPort();

			if (proxyHost != null)
			{
				InetSocketAddress sa = new InetSocketAddress(proxyHost, proxyPort);

				proxy = new Proxy(Proxy.Type.HTTP, sa);
			}
		}
	}

	/**
	 * 设置默认的主机名验证，交由系统原有的验证处理
	 */
	private void configureHostnameVerifier() {

		final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		HostnameVerifier hv = new HostnameVerifier() {
			public boolean verify(String urlHostName, SSLSession session) {
				return defaultVerifier.verify(urlHostName, session);
			}
		};

		HttpsURLConnection.setDefaultHostnameVerifier(hv);
	}


	/**
	 * 下载更新文件；此过程中是阻塞的
	 * 
	 */
	public boolean downloadFile(final Context ctx, String strurl,String filename) {

		URL         url      = null;
		InputStream is       = null;
		FileOutputStream fos = null;
		HttpURLConnection connection = null;
		boolean     Succeeded = false;

		configureProxy();

		try
		{
			url = new URL(strurl);

			if (proxy != null)
				connection = (HttpURLConnection) url.openConnection(proxy);
			else
				connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(this.connectTimeout);
			connection.setReadTimeout(this.readTimeout);
			connection.setDoInput(true);
			connection.connect();

			is = connection.getInputStream();

			// 将文件写入到指定路径
			File file = new File(filename);

			// createNewFile does nothing if the file exists, and FileOutputStream then truncates
			// it, so an older file is overwritten.
			file.createNewFile();

			fos = new FileOutputStream(file);
			int len = 0;

			byte[] buffer = new byte[1024];
			// read returns -1 at end of stream, which ends the loop; each pass copies up to 1024
			// bytes.
			while ((len = is.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}

			fos.close();
			is.close();

			Succeeded = true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Succeeded = false;
		}
		finally
		{
			if (fos != null) {
				try { fos.close(); } catch (IOException e) { }
			}
			if (is != null) {
				try { is.close(); } catch (IOException e) { }
			}
			if (connection != null)
				connection.disconnect();
		}

		// False on any IOException during connect, read or write; the whole call blocks its
		// thread, so it cannot run on the Android main thread.
		return Succeeded;
	}
}
