package app.remoteconfig;

import java.util.Random;

public final class RandomProvider implements h9.b_2
{
	// Reads the shared Random; provides no instance
	@Override
	public final Object get()
	{
		// Reading the field makes RandomHolder initialise, if that has not already happened.
		Random random = RandomHolder.random;
		return null;
	}
}
