/*
 * RemoteConfigException subtype that also records an integer status in code; a chained cause must
 * itself be a ConfigStatusException.
 */
package app.remoteconfig;

public final class ConfigStatusException extends RemoteConfigException
{
	public final int code;

	public ConfigStatusException(int status, String message)
	{
		super(message);
		this.code = status;
	}

	public ConfigStatusException(int status, String message, ConfigStatusException cause)
	{
		super(message, cause);
		this.code = status;
	}
}
