package app.remoteconfig;

/**
 * Thrown when a fetch fails; the message and optional cause pass unchanged to
 * RemoteConfigException.
 */
public final class ConfigFetchException extends RemoteConfigException
{
	public ConfigFetchException(String configKey)
	{
		super(configKey);
	}

	public ConfigFetchException(String configKey, Exception e)
	{
		super(configKey, e);
	}
}
