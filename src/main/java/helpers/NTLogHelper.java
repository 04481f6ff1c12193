/*
 * Wraps a java.util.logging Logger named after the given class's full name.
 */
package helpers;

import java.util.logging.Logger;

public class NTLogHelper {
	private Logger logger;
	
	public NTLogHelper(Class<?> clazz) {
		logger = Logger.getLogger(clazz.getName());
	}
}
