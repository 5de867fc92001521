/*
 * Base exception for this package's config errors, passing a message and an optional cause to its
 * superclass.
 */
package app.remoteconfig;

/** Firebase Remote Config exception. */
public class RemoteConfigException extends l7.e_2
{
	public RemoteConfigException(String message)
	{
		super(message);
	}

	public RemoteConfigException(String message, Exception e)
	{
		super(message, e);
	}
}
