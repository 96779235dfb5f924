package com.dortevik.revelocksdklib.services;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import strings.E;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.di.Inject;

/**
 * Provides support for the time offset between the local and the server.
 */
@Injectable
public class NetworkTime implements TimeSyncer {
	public final static String timeUrl = null;
	public final RemoteConfigManager deviceProfile;
	public final HttpRequestSender httpClient;
	public static Long networkTime;
	public static long timeOffset;
	public static boolean synced;
	public static NetworkTime.Clock clock;

	static {
		E.a(NetworkTime.class, 1021);
	}
	
	/**
	 * Creates a new instance of the {@link NetworkTime} class.
	 * @param deviceProfile The application properties providing the time sync endpoint address
	 * @param httpClient The HTTP client
	 */
	@Inject
	public NetworkTime(RemoteConfigManager deviceProfile, HttpRequestSender httpClient) {
		this.deviceProfile = deviceProfile;
		this.httpClient = httpClient;
	}
	
	/**
	 * Gets the offset between the local device clock and the server.
	 * @return The offset time
	 */
	public static long getTimeOffset() {
		return timeOffset;
	}
	
	/**
	 * Gets the current time corrected by the offset.
	 * @return The correction time stamp
	 */
	public static long getCorrectedTime() {
		long time = currentTime();
		// Until a sync succeeds, timeOffset is 0 and the corrected time equals the clock.
		long correctedTime = time + timeOffset;
		Logger2.isVerboseEnabled();
		return correctedTime;
	}

	
	/**
	 * Gets the current time.
	 */
	public long getCurrentTime() {
		long currentTime = getCorrectedTime();
		return currentTime;
	}

	/**
	 * Gets the timezone identifier.
	 * @return The time zone id
	 */
	public static String getTimeZoneId() {
		GregorianCalendar calendar = new GregorianCalendar();
		TimeZone timeZone = calendar.getTimeZone();
		String id = timeZone.getID();
		return id;
	}
	
	/**
	 * Synchronizes the local time using a call to the time server.
	 * @param callback The callback to use for completion notifications.
	 */
	@Override
	public void requestTimeSync(final TimeSyncCallback callback) {
		// After one successful sync, later requests skip the network and complete immediately. A
		// failed response leaves synced false, so the next request retries.
		if (!synced) {
			String endpoint = deviceProfile.getEndpoint();
			HttpRequestSender.RequestOptions2 options = buildRequestParams();
			HttpRequestSender.ResponseCallback responseHandler = new HttpRequestSender.ResponseCallback() {
				@Override
				public void onResponse(HttpRequestSender.HttpResponse response) {
					int statusCode = response.getStatusCode();
					// Only 2xx statuses update the offset. Every response still invokes the
					// callback.
					boolean success = statusCode >= HttpURLConnection.HTTP_OK && statusCode <= 299;
					if (success) {
						String timeText = response.getHeader(E.a(60973));
						// A missing or unparseable header makes parseTime return the local clock,
						// which gives an offset of about 0 while synced is still set.
						networkTime = parseTime(timeText);
						// The offset is server time minus local time. For example, server 10 000
						// ms minus local 9 400 ms gives +600, which getCorrectedTime adds back.
						timeOffset = networkTime - currentTime();
						synced = true;
					}
					callback.onComplete();
				}
			};
			// A HEAD request is enough because only a response header is read.
			httpClient.head(endpoint, options, responseHandler);
		} else {
			callback.onComplete();
		}
	}
	
	public static void setClock(NetworkTime.Clock source) {
		clock = source;
	}

	public static long currentTime() {
		// The clock is created lazily on first use. Because the field is static, setClock replaces
		// the source for every caller.
		if (clock == null) {
			Clock systemClock = createSystemClock();
			clock = systemClock;
		}
		long currentTime = clock.now();
		return currentTime;
	}

	/**
	 * Builds the HTTP request parameters for calling a request to the
	 * time sync web server. If profile data instructs to use a credential,
	 * the created request parameters will contain it.
	 * @return The request parameters
	 */
	private HttpRequestSender.RequestOptions2 buildRequestParams() {
		HttpRequestSender.RequestOptions2 requestParams = new HttpRequestSender.RequestOptions2();

		String credentialName = deviceProfile.getCredentialKey();
		String credentialValue = deviceProfile.getCredentialSecret();
		// The header is added only when both the name and the value are non-null.
		if (credentialName != null && credentialValue != null) {
			requestParams.headers.put(credentialName, credentialValue);
		}

		return requestParams;
	}
	
	public static Clock createSystemClock() {
		Clock standardClock = new SystemClock2();
		return standardClock;
	}

	public static long parseTime(String value) {
		String dateFormatText = E.a(55365);
		// Locale.US makes month and day names parse the same way regardless of the device locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatText, Locale.US);
		try {
			Date date = dateFormat.parse(value);
			if (date != null) {
				long time = date.getTime();
				return time;
			}
		} catch (Exception e) {
			// falls back to the local clock
		}
		long currentTime = currentTime();
		return currentTime;
	}

	/**
	 * Defines a source of the current time.
	 */
	public interface Clock {
		/**
		 * Gets the current time.
		 * @return A time stamp
		 */
		long now();
	}
}
