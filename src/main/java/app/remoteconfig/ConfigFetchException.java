/*
 * RemoteConfigException subtype carrying a message and, optionally, the exception that caused it.
 */
package app.remoteconfig;

public final class ConfigFetchException extends RemoteConfigException
{
	public ConfigFetchException(String message)
	{
		super(message);
	}

	public ConfigFetchException(String message, Exception e)
	{
		super(message, e);
	}
}
