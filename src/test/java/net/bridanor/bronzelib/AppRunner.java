package net.bridanor.bronzelib;

import java.io.InputStream;
import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under Robolectric as the app the build made: en, or the one that -Dapp names. Fr runs as
 * the fr app always.
 */
public class AppRunner extends RobolectricTestRunner {
	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	protected String app() {
		return System.getProperty("app", "en");
	}

	@Override
	protected Properties getBuildSystemApiProperties() {
		Properties properties = new Properties();
		try (InputStream input = AppRunner.class.getResourceAsStream("/app-" + app() + ".properties")) {
			properties.load(input);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return properties;
	}

	public static class Fr extends AppRunner {
		public Fr(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected String app() {
			return "fr";
		}
	}
}
