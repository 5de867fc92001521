/*
 * Continuation invoked through c. It compares the c field of the f_2 value from currentTask with
 * that of previousTask's value. When they differ, or previousTask yields none, it chains c_2 and
 * then d_2 on the defaultConfigs executor, followed by o_2 on the core's executor.
 */
package app.remoteconfig;

import d6.a_2;
import d6.i_2;
import d6.l_2;

import java.util.concurrent.ExecutorService;

import q9.c_2;
import q9.d_2;
import q9.e_2;
import q9.f_2;
import v3.o_2;

// Resolves to false when there is no fetched config or it matches the current one
public final class FetchContinuation implements a_2
{
	public final RemoteConfigCore core;
	public final i_2 previousTask;
	public final i_2 currentTask;

	public FetchContinuation(RemoteConfigCore core, i_2 currentTask, i_2 previousTask)
	{
		this.core = core;
		this.currentTask = currentTask;
		this.previousTask = previousTask;
	}

	@Override
	public final Object c(i_2 task)
	{
		RemoteConfigCore core = this.core;
		i_2 currentTask = this.currentTask;
		i_2 previousTask = this.previousTask;
		i_2 result;

		if (currentTask.o() && currentTask.k() != null)
		{
			f_2 fetched = (f_2) currentTask.k();

			if (previousTask.o())
			{
				f_2 current = (f_2) previousTask.k();

				// A null current value skips the comparison, so control falls through to the chain
				// below.
				if (current != null && fetched.c.equals(current.c))
					return l_2.e(Boolean.FALSE);
			}

			e_2 cache = core.defaultConfigs;
			ExecutorService cacheExecutor = cache.a;
			// c_2 and d_2 run in sequence on defaultConfigs' own executor; only o_2 runs on
			// core.executor.
			result = l_2.c(new c_2(cache, fetched), cacheExecutor).q(cache.a, new d_2(cache, fetched)).g(core.executor, new o_2(core));
		}
		else
		{
			result = l_2.e(Boolean.FALSE);
		}

		return result;
	}
}
