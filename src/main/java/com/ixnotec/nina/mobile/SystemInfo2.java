package com.ixnotec.nina.mobile;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.os.SystemClock;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import strings.E;

/**
 * Generic services
 */
final class SystemInfo2 {

	/** time at startup */
	static final private long startTime = SystemClock.elapsedRealtime();

	/** Shared implementation the static methods delegate to */
	private static SystemInfoImpl impl = new SystemInfoImpl();

	/** Debug-prefixed log tag */
	private static final String tag = withDebugPrefix(E.a(22311));

	static String withDebugPrefix(String str) {
		return impl.isDebugEnabled() ? E.a(22312) + str : E.a(22313);
	}

	static long elapsedSinceStart() {
		return impl.elapsedSinceStart();
	}

	static String getSystemProperty(String property) {
		return impl.getSystemProperty(property);
	}

	static int getProxyPort(Context context) {
		return impl.getProxyPort(context);
	}

	static boolean isDebugEnabled() {
		return impl.isDebugEnabled();
	}

	static boolean isSdkAtLeast(int apiLevel) {
		return impl.isSdkAtLeast(apiLevel);
	}

	static String digestHex(byte[] bytes) {
		return impl.digestHex(bytes);
	}

	static String formatDate(Date date) {
		return impl.formatDate(date);
	}

	static String getProxyHost(Context context) {
		return impl.getProxyHost(context);
	}

	static int compareVersions(String lhs, String rhs) {
		return impl.compareVersions(lhs, rhs);
	}

	/**
	 * Implementation of system services
	 */
	final static class SystemInfoImpl {
		private SystemInfoImpl() {
		}

		/** Open a resource from the context class loader */
		InputStream openResource(String name) {
			return Thread.currentThread().getContextClassLoader().getResourceAsStream(name);
		}
		
		/** hex digit table */
		final private static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

		/** Hex digest of the bytes */
		String digestHex(byte[] bytes) {
			try {
				final MessageDigest digester = MessageDigest.getInstance(E.a(18202));
				digester.update(bytes, 0, bytes.length);
				return toHex(digester.digest());
			} catch (NoSuchAlgorithmException e) {
				// shouldn't happen
				NinaLog.logError(tag, E.a(18203));
				return E.a(18204);
			}
		}
		
		String getProxyHost(Context context){
            return Proxy.getHost(context);
        }
        
        int getProxyPort(Context context) {
            return Proxy.getPort(context);
        }

        /** dump dem bytes */
		String toHex(byte[] bytes) {
			final char[] hex = new char[bytes.length << 1];
			int i = 0;
			for (int byteIndex = 0; byteIndex < bytes.length; ++byteIndex) {
				final byte b = bytes[byteIndex];
				hex[i++] = hexDigits[(b & 0xf0) >>> 4];
				hex[i++] = hexDigits[b & 0x0f];
			}
			return new String(hex);
		}

		/** Split version string into number fields */
		private static int[] parseVersionNumbers(String version) {
			final String[] fields = version.split(E.a(18199));
			final int[] versionNumbers = new int[fields.length];
			for (int i = 0; i < fields.length; ++i)
				versionNumbers[i] = Integer.valueOf(fields[i]);
			return versionNumbers;
		}

		/** separates the numeric part of a version from its suffix */
		private static final String SEPARATOR = E.a(18200);

		/** compare numeric versions, then whether a suffix is present */
		int compareVersions(String lhs, String rhs) {
			final String[] lhsField = lhs.split(SEPARATOR, 2);
			final String[] rhsField = rhs.split(SEPARATOR, 2);

			final int[] lhsSplit = parseVersionNumbers(lhsField[0]);
			final int[] rhsSplit = parseVersionNumbers(rhsField[0]);

			for (int i = 0; i < lhsSplit.length || i < rhsSplit.length; ++i) {
				int lhsNum = i < lhsSplit.length ? lhsSplit[i] : 0;
				int rhsNum = i < rhsSplit.length ? rhsSplit[i] : 0;
				if (lhsNum > rhsNum)
					return 1;
				else if (rhsNum > lhsNum)
					return -1;
			}

			if (SUFFIX_INDEX < lhsField.length && SUFFIX_INDEX == rhsField.length)
				return 1; // only lhs has a suffix
			else if (SUFFIX_INDEX == lhsField.length && SUFFIX_INDEX < rhsField.length)
				return -1; // only rhs has a suffix

			return 0; // equal numbers, and both or neither with a suffix
		}
		final private static int SUFFIX_INDEX = 1; // after lhsField split

		String getSystemProperty(String property) {
			return System.getProperty(property);
		}
		
		/** Read the debug flag from a bundled properties resource */
		private boolean loadDebugFlag() {
			try {
				InputStream in = openResource(E.a(18197));
				final Properties crawl = new Properties();
				crawl.load(in);
				final String val = crawl.getProperty(E.a(18198));
				return Boolean.parseBoolean(val);
			} catch (Exception e) {
				return false;
			}
		}

		/** Are debug messages enabled? */
		boolean isDebugEnabled() {
			return debugEnabled;
		}
		final private boolean debugEnabled = loadDebugFlag();		

		boolean isSdkAtLeast(int apiLevel) {
			return (Build.VERSION.SDK_INT >= apiLevel);
		}

		private final static DateFormat dateFormat = new SimpleDateFormat(E.a(18196), Locale.US);

		/** Format the date, then fill its first three and next two characters into a format string */
		String formatDate(Date date) {
			String timestamp = dateFormat.format(date);
			return String.format(E.a(18201), timestamp.substring(0, 3), timestamp.substring(3, 5));
		}

		/** ms since start of program */
		long elapsedSinceStart() {
			return SystemClock.elapsedRealtime() - startTime;
		}
	}
}
