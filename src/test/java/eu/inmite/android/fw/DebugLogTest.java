package eu.inmite.android.fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Log;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import strings.NativeBootstrap;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

	/** DebugLog's static block has the runtime fill its default tag; the log entry carries it. */
	@Test
	public void logsUnderTheTagThatTheRuntimeFilledIn() throws Exception {
		IllegalStateException failure = new IllegalStateException();
		DebugLog.logErrorDefaultTag("failed", failure);

		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		ShadowLog.LogItem item = logs.get(logs.size() - 1);
		// tag is the third of DebugLog's static fields by name (callbacks, minLevel, tag)
		assertEquals("\u00a7894.2", item.tag);
		assertEquals(Log.ERROR, item.type);
		assertEquals("failed", item.msg);
		assertEquals(failure, item.throwable);

		// the bootstrap ran without building the native library's name
		Field name = NativeBootstrap.class.getDeclaredField("nativeLibName");
		name.setAccessible(true);
		assertNull(name.get(null));
	}
}
