package strings;

import android.os.IInterface;

/**
 * What the runtime's service tells a bound client.
 */
public interface RemoteInterface extends IInterface {

	int getCode();

	boolean isActive();

	int getPriority();

	int getStatus();
}
